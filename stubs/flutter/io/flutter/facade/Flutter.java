/* Stand-in for the Flutter v1 Android embedding (io.flutter), written for this app:
   there is no Flutter engine to load, so initialization only logs. */
package io.flutter.facade;

import android.content.Context;
import android.util.Log;

public final class Flutter {

    public static void startInitialization(Context applicationContext) {
        Log.d("Flutter", "startInitialization: no engine in this build");
    }
}
