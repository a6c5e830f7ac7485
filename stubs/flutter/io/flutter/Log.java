/* Stand-in for the Flutter v1 Android embedding (io.flutter), written for this app:
   the engine's log helper, writing to android.util.Log. */
package io.flutter;

public final class Log {

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
