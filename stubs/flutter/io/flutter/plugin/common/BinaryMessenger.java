/* Stand-in for the Flutter v1 Android embedding (io.flutter), written for this app:
   the link between the app's channels and the Dart side. With no engine, it keeps each channel's
   handler by channel name, and a host (test or tool) plays the Dart side through deliver(). */
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Keeps the handler for the channel; null removes it. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /**
     * Hands a call to the handler kept for the channel, whose reply comes back through result;
     * with no handler the result is told notImplemented.
     */
    void deliver(String channel, MethodCall call, MethodChannel.Result result);
}
