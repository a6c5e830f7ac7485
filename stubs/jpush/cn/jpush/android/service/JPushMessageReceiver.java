/* Stand-in for the JPush SDK (cn.jpush.android), written for this app: the receiver base the app
   extends. It turns the push broadcasts (JPushInterface.ACTION_*) into its callbacks: REGISTRATION
   keeps the id and calls onRegister, CONNECTION onConnected, MESSAGE_RECEIVED onMessage,
   NOTIFICATION_RECEIVED onNotifyMessageArrived, NOTIFICATION_OPENED onNotifyMessageOpened,
   NOTIFICATION_CLICK_ACTION onMultiActionClicked. No broadcast reaches onNotifyMessageDismiss or
   onCommandResult here. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * Each broadcast calls at most one callback. Missing extras become an empty Bundle, so the
 * messages built from it hold null fields. A REGISTRATION broadcast with no id stores "" but
 * passes null to onRegister.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            String registrationId = extras.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            JPushInterface.setRegistrationID(context, registrationId);
            onRegister(context, registrationId);
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(action)) {
            onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            onMessage(context, new CustomMessage(extras));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            onNotifyMessageArrived(context, new NotificationMessage(extras));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, new NotificationMessage(extras));
        } else if (JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION.equals(action)) {
            onMultiActionClicked(context, intent);
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }
}
