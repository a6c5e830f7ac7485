/*
 * Handles JPush callbacks. Most only log, while the opening and arrival of a notification act on a
 * PushParam that Gson parses from the notification's extras JSON. On opening, pushType picks the
 * action: speak text, mark a collection read through PushRegService and show it in a web view,
 * open the message list, open an update download URL when the pushed version is newer, or open the
 * main screen; users without a shop ID are sent to LoadingActivity. MainActivity is then started
 * as well, except when the collection branch finds neither a shop ID nor a brand ID. On arrival,
 * only voice pushes are handled: the text is spoken, or speech synthesis is initialized when it is
 * not ready.
 */
package net.britevel.app.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.baidu.tts.client.TtsMode;
import com.google.gson.Gson;
import com.jelly.thor.baiduyuyinhecheng.YuYinHeChengUtil;

import net.britevel.app.DevConfig;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v1.login.LoadingActivity;
import net.britevel.app.v5.report.MessageListActivity;
import net.britevel.app.v5.report.WebViewActivity;
import net.britevel.arms.utils.PrefUtils;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
            String notificationExtras = message.notificationExtras;
            // Gson yields null for null or empty extras; an empty PushParam then stands in, so the
            // field reads below need no null checks.
            PushParam param = new Gson().fromJson(notificationExtras, PushParam.class);
            if (param == null) param = new PushParam();

           String pushType  = param.pushType;;
           String params = param.params;
            // A null pushType is mapped to "" because switching on a null String throws
            // NullPointerException. "" matches no case, so only the MainActivity launch after the
            // switch runs.
            switch (pushType == null ? "" : pushType) {
                case "10006":
                    try {
                        // Text is spoken only when the speech engine is already initialized;
                        // unlike onNotifyMessageArrived, this path never initializes it.
                        if (YuYinHeChengUtil.getInstance().getInitSuccess()) {
                            //判断初始化成功或者失败
                            YuYinHeChengUtil.getInstance().speak(params);
                        }
                    } catch (Exception e) {
                        Log.e("语音", "先初始化百度语音");
                    }

                    break;

                case "10001":
                    // With neither a shop ID nor a stored brand_id, the user is sent to
                    // LoadingActivity, and the return also skips the MainActivity launch after the
                    // switch.
                    if (TextUtils.isEmptyOrOnlyWhiteSpace(UserInfoManager.getInstance().getShopId()) &&
                            TextUtils.isEmptyOrOnlyWhiteSpace(PrefUtils.getString(context, "brand_id"))) {
                        Intent intent1 = new Intent(context, LoadingActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not
                        // an Activity, and Android will not start an activity from such a context
                        // without it; every launch in this class sets it.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        return;
                    } else {
                        String collectionId = TextUtils.valueOfNoNull(param.collectionId);

                        // A blank collectionId opens nothing here. Otherwise the collection is
                        // first queued to be marked read in the background and then shown.
                        if (!TextUtils.isEmptyOrOnlyWhiteSpace(collectionId)) {
                            //需要将推送消息表示为已读
                            PushRegService.setupStartRequest(context, collectionId, PushRegService.OPERATION_CODE_READED);
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            String url = TextUtils.valueOfNoNull(param.url);
                            // Relative paths are prefixed with the portal base URL, so "report/7"
                            // becomes that base followed by "report/7"; absolute http or https
                            // URLs and blank values pass through unchanged.
                            if (!TextUtils.isEmptyOrOnlyWhiteSpace(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
                                url = "https://portal.example/" + url;
                            }
                            intent.putExtra("web_url", url);
                            intent.putExtra("collectionId",collectionId);
                            intent.putExtra("web_content", TextUtils.valueOfNoNull(param.content));
                            context.startActivity(intent);
                        }
                    }
                    break;
                // Only the shop ID decides the target here, unlike 10001, which also accepts a
                // brand_id. CLEAR_TOP removes activities above an existing instance of the target
                // in its task.
                case "10002":
                    //消息
                    Intent intent2 = new Intent(context, TextUtils.isEmptyOrOnlyWhiteSpace(UserInfoManager.getInstance().getShopId())
                            ? LoadingActivity.class :
                            MessageListActivity.class);

                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                    break;
                case "10003":
                    //应用升级
                    String updateUrl = TextUtils.valueOfNoNull(param.updateUrl);
                    String currentVersion = TextUtils.valueOfNoNull(param.currentVersion);

                    try {
                        // getPackageInfo declares the checked NameNotFoundException, so the lookup
                        // of this app's own version code must sit in this try block.
                        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        int code = info.versionCode;// 版本号
                        // The pushed version must be strictly greater than the installed
                        // versionCode. With versionCode 12, "13" opens updateUrl as a browsable
                        // VIEW intent and "12" does nothing; 0 is passed to obj2int as its
                        // fallback.
                        if (NumberFormatUtils.obj2int(currentVersion, 0) > code) {
                            Intent intent3 = new Intent();
                            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent3.setAction("android.intent.action.VIEW");
                            intent3.addCategory("android.intent.category.BROWSABLE");
                            intent3.setData(Uri.parse(updateUrl));
                            context.startActivity(intent3);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                // This case opens MainActivity, or LoadingActivity when no shop ID is set.
                case "10000":
                    Intent intent = new Intent(context, TextUtils.isEmptyOrOnlyWhiteSpace(UserInfoManager.getInstance().getShopId())
                            ? LoadingActivity.class : MainActivity.class);

                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;

            }

        // This runs after every case, including an unmatched empty type, so a branch that already
        // started an activity is followed by a second launch. The title and content are copied
        // under JPush's extra keys, and any Throwable from the launch is only printed.
        try {
            Intent intent = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The extra names which notification button was pressed. Each known value only logs, and a
        // missing value returns early.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);

            String notificationExtras = notificationMessage.notificationExtras;
            // The extras are parsed the same way as in onNotifyMessageOpened; the equals call
            // below also tolerates a null pushType.
            PushParam param = new Gson().fromJson(notificationExtras, PushParam.class);
            if (param == null) param = new PushParam();

            String pushType  = param.pushType;
            String params = param.params;
            if ("10006".equals(pushType)) {
                try {
                    // When the engine is not ready, this message is not spoken; it only starts
                    // initialization with the DevConfig credentials in TtsMode.MIX, so a later
                    // voice push can be spoken.
                    if (YuYinHeChengUtil.getInstance().getInitSuccess()) {
                        //判断初始化成功或者失败
                        YuYinHeChengUtil.getInstance().speak(params);
                    } else {
                        //百度初始化语音
                        YuYinHeChengUtil.getInstance().init(context, DevConfig.appId
                                , DevConfig.apiKey, DevConfig.secretKey, TtsMode.MIX, "F");
                    }
                } catch (Exception e) {
                    Log.e("语音", "先初始化百度语音");
                }
            }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registerID) {
        // The ID is only logged here; registration IDs reach PushRegService through MyReceiver's
        // REGISTRATION branch.
        Log.e(TAG, "[onRegister] " + registerID);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * Gson fills these public fields by JSON name from the notification extras, and absent fields
     * stay null. pushType selects the branch, params is the text to speak, collectionId, url and
     * content serve 10001, and updateUrl with currentVersion serves 10003.
     */
    public static class PushParam {
        public String pushType;
        public String params;

        //消息
        public String collectionId;
        public String url;
        public String content;

        //应用升级
        public String updateUrl;
        public String currentVersion;
    }
}
