/*
 * Declares one callback, onBadTokenCaught, which hands a non-null Toast to whoever implements it.
 */
package net.britevel.app.mvp.ui.widget.toast;

import android.support.annotation.NonNull;
import android.widget.Toast;

public interface BadTokenListener {

    void onBadTokenCaught(@NonNull Toast toast);
}
