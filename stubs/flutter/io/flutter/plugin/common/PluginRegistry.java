/* Stand-in for the Flutter v1 Android embedding (io.flutter), written for this app:
   where plugins get their registrar: the activity, the messenger for their channels, and a hook for
   activity results. */
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Intent;

public interface PluginRegistry {

    Registrar registrarFor(String pluginKey);

    interface Registrar {

        Activity activity();

        BinaryMessenger messenger();

        Registrar addActivityResultListener(ActivityResultListener listener);
    }

    interface ActivityResultListener {

        /** Returns true when it handled the result. */
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
