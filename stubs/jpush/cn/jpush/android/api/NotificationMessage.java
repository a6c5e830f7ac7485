/* Stand-in for the JPush SDK (cn.jpush.android), written for this app: a notification as
   JPushMessageReceiver reads it from a broadcast's extras (title, alert text and the extras JSON). */
package cn.jpush.android.api;

import android.os.Bundle;

public class NotificationMessage {

    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    public NotificationMessage(Bundle extras) {
        notificationTitle = extras.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        notificationContent = extras.getString(JPushInterface.EXTRA_ALERT);
        notificationExtras = extras.getString(JPushInterface.EXTRA_EXTRA);
    }

    @Override
    public String toString() {
        return "NotificationMessage{notificationTitle='" + notificationTitle + "', notificationContent='"
                + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
