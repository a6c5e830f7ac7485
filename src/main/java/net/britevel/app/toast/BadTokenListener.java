/*
 * Single-method callback handed the non-null Toast for which a bad token was caught.
 */
package net.britevel.app.toast;

import android.support.annotation.NonNull;
import android.widget.Toast;

public interface BadTokenListener {
    void onBadTokenCaught(@NonNull Toast toast);
}
