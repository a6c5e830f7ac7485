/*
 * Runs push-related HTTP requests in the background as an IntentService. Callers use
 * setupStartRequest, which puts an operation code and a token into an intent, saves the
 * application context statically and starts the service. onHandleIntent then picks the requests by
 * code. Registration sends both the registrationDevice and registerShopDevice requests with the
 * push registration ID, unregistration sends both deregister requests, and the read code marks a
 * report collection read. Every request sends shopId as the stored brand_id when
 * UserInfoManager.checkIsBrand is true, and a shop ID otherwise; the outcome is only logged.
 */
package net.britevel.app.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import net.britevel.app.MyApplication;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.TextUtils;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

public class PushRegService extends IntentService {
    /**
     * Set by every setupStartRequest call and read only to fetch brand_id; it stays null until the
     * first call in the process.
     */
    private static Context context;
    /**
     * Operation codes are sent as the operateCode extra; OPERATION_CODE_REG is also the fallback
     * when that extra is missing.
     */
    public static final int OPERATION_CODE_REG = 0x1;
    public static final int OPERATION_CODE_UNREG = 0x2;
    public static final int OPERATION_CODE_READED = 0x3;

    /**
     * Extra keys shared by setupStartRequest and onHandleIntent. Depending on the code, the token
     * extra holds either a registration ID or a collection ID.
     */
    public static final String INTENT_OPRRATE_CODE = "operateCode";
    public static final String INTENT_OPRRATE_TOKEN = "commandToken";

    private static final String TAG = "PushRegService";

    public PushRegService() {
        super("PushRegService");
    }

    /**
     * IntentService queues each started intent and handles them one at a time on a worker thread,
     * so this method returns before any request is sent.
     */
    public static void setupStartRequest(@NonNull Context context, @NonNull String commandToken, @NonNull int operateCode) {
        Intent intent = new Intent(context, PushRegService.class);
        intent.putExtra(INTENT_OPRRATE_CODE, operateCode);
        intent.putExtra(INTENT_OPRRATE_TOKEN, commandToken);

        // The caller's application context is kept statically and later read when building the
        // brand_id part of each request.
        PushRegService.context = context.getApplicationContext();
        context.startService(intent);
    }

    /**
     * These lifecycle overrides only delegate to IntentService, leaving its queueing and
     * self-stopping unchanged.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A missing code falls back to registration. An unknown code matches no case, and the
        // intent is dropped.
        int operateCode = intent.getIntExtra(INTENT_OPRRATE_CODE, OPERATION_CODE_REG);
        String commandToken = intent.getStringExtra(INTENT_OPRRATE_TOKEN);
        switch (operateCode) {
            // Both the older and the newer registration requests are sent; each returns without a
            // request when no accessToken is stored.
            case OPERATION_CODE_REG:
                doRegPushInfo(commandToken);//application 端
                registerShopDevice(commandToken);
                break;
            // Both deregistration requests are sent, and neither checks for an accessToken.
            case OPERATION_CODE_UNREG:
                doUnRegPushInfo(commandToken);//application 端
                deregisterShopDevice(commandToken);
                break;
            case OPERATION_CODE_READED:
                doReadedAction(commandToken);//消息已读
                break;

        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }


    /**
     * 推送注销
     */
    private void doUnRegPushInfo(@NonNull final String token) {
        // Unlike registration, the shop ID comes from the "shopid" preference rather than from
        // UserInfoManager.
        String shopId_ = PrefUtils.getString(MyApplication.getContext(), "shopid");

        // The callback logs success only when the response JSON has res set to true; updateUI logs
        // failMsg for any nonzero code and ignores 0. Request parameters follow the endpoint path
        // as name=value strings.
        CommonUtil.makeThreadPostForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String data) {
                if (jsonObject != null && jsonObject.optBoolean("res")) {
                    Log.e(TAG, "注销成功");
                }
            }

            @Override
            public void updateUI(int updateCode, String failMsg) {
                if (updateCode == 0) {
                } else {
                    Log.e(TAG, "updateUI:  " + failMsg);
                }
            }
        }, false, MyApplication.getContext(), false, "Api/Push/deregister", "rid=" + token,
                "shopId=" + (UserInfoManager.checkIsBrand(this) ? PrefUtils.getString(context, "brand_id") :
                        shopId_));

    }

    /**
     * 注册
     */
    private void doRegPushInfo(@NonNull String token) {
        String shopId_ = UserInfoManager.getInstance().getShopId();
        // Because the default is empty, a missing accessToken key also skips the request.
        if (TextUtils.isEmptyOrOnlyWhiteSpace(PrefUtils.getString(getApplication(),"accessToken", ""))) {
            return;
        }

        // Sends rid and shopId plus empty tag and alias values; the result is only logged.
        CommonUtil.makeThreadPostForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String data) {
                if (jsonObject != null && jsonObject.optBoolean("res")) {
                    Log.e(TAG, "注册成功");
                }
            }

            @Override
            public void updateUI(int updateCode, String failMsg) {
                if (updateCode == 0) {
                } else {
                    Log.e(TAG, "updateUI:  " + failMsg);
                }
            }
        }, false, MyApplication.getContext(), false, "Api/Push/registrationDevice", "rid=" + token,
                "shopId=" + (UserInfoManager.checkIsBrand(this) ? PrefUtils.getString(context, "brand_id") :
                        shopId_), "tag=","alias=");
    }

    /**
     * 新接口 注册
     */
    private void registerShopDevice(@NonNull String token) {
        String shopId_ = UserInfoManager.getInstance().getShopId();
        if (TextUtils.isEmptyOrOnlyWhiteSpace(PrefUtils.getString(getApplication(),"accessToken", ""))) {
            return;
        }

        // Sent with type=1 in addition to rid and shopId, and gated on accessToken like the older
        // call.
        CommonUtil.makeThreadPostForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String data) {
                if (jsonObject != null && jsonObject.optBoolean("res")) {
                    Log.e(TAG, "注册成功");
                }
            }

            @Override
            public void updateUI(int updateCode, String failMsg) {
                if (updateCode == 0) {
                } else {
                    Log.e(TAG, "updateUI:  " + failMsg);
                }
            }
        }, false, MyApplication.getContext(), false, "api/push/registerShopDevice", "rid=" + token,
                "shopId=" + (UserInfoManager.checkIsBrand(this) ? PrefUtils.getString(context, "brand_id") :
                        shopId_), "type=" + 1);
    }
    /*
    取消注册
     */
    private void deregisterShopDevice(@NonNull  String token) {
        // Reads the shop ID from preferences as doUnRegPushInfo does, and sends type=1 before
        // shopId.
        String shopId_ = PrefUtils.getString(MyApplication.getContext(), "shopid");

        CommonUtil.makeThreadPostForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String data) {
                if (jsonObject != null && jsonObject.optBoolean("res")) {
                    Log.e(TAG, "注销成功");
                }
            }

            @Override
            public void updateUI(int updateCode, String failMsg) {
                if (updateCode == 0) {
                } else {
                    Log.e(TAG, "updateUI:  " + failMsg);
                }
            }
        }, false, MyApplication.getContext(), false, "Api/Push/deregisterShopDevice", "rid=" + token,
                "type=" +1,"shopId=" + (UserInfoManager.checkIsBrand(this) ? PrefUtils.getString(context, "brand_id") :
                        shopId_));

    }
    /**
     * 消息已读
     */
    private void doReadedAction(@NonNull final String collectionId) {
        String shopId_ = UserInfoManager.getInstance().getShopId();

        // A blank shop ID is replaced with the fixed value "61"; brand_id still takes its place
        // when checkIsBrand is true.
        if (TextUtils.isEmptyOrOnlyWhiteSpace(shopId_)) {
            shopId_ = "61";
        }

        final String finalShopId_ = shopId_;
        // Posts collectionId, shopId and status=1 to the report status endpoint. Failures are
        // ignored, and only a successful res is logged, together with the collection ID.
        CommonUtil.makeThreadPostForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String data) {
                if (jsonObject != null && jsonObject.optBoolean("res")) {
                    Log.i(TAG, collectionId + "消息已读" + " : success");
                }
            }

            @Override
            public void updateUI(int updateCode, String failMsg) {
            }
        }, false, MyApplication.getContext(), false, "Api/Report/setCollectionStatus", "collectionId=" + collectionId,
                "shopId=" + (UserInfoManager.checkIsBrand(this) ? PrefUtils.getString(context, "brand_id") :
                        finalShopId_), "status=" + 1);

    }

}
