/* Stand-in for the JPush SDK (cn.jpush.android), written for this app: a custom (non-notification)
   message as JPushMessageReceiver reads it from a broadcast's extras. */
package cn.jpush.android.api;

import android.os.Bundle;

public class CustomMessage {

    public String message;
    public String extra;

    public CustomMessage(Bundle extras) {
        message = extras.getString(JPushInterface.EXTRA_MESSAGE);
        extra = extras.getString(JPushInterface.EXTRA_EXTRA);
    }

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "', extra='" + extra + "'}";
    }
}
