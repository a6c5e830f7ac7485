/*
 * Connects a Flutter method channel to Android features: camera QR scanning, reading the saved
 * token, a list request, closing the activity, saving a generated QR image, picking and uploading
 * an image, and opening a web page. registerWith creates one handler for the registrar's activity
 * and installs it as both the method-call handler and the activity-result listener. The channel
 * itself is kept in a static field. Each incoming call overwrites the stored result, and
 * onActivityResult later answers scan and web-page calls through it, so only the latest call can
 * get a reply from an activity result. Permission requests go through RxPermissions and are asked
 * again while the user declines without choosing not to be asked again.
 */
package net.telleria.flutter.channel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import io.flutter.Log;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.britevel.app.MyApplication;
import net.britevel.app.bean.CodeBean;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.mvp.ui.activity.WebActivity;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.utils.Utils;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

public class MerchantMethodChannel implements MethodChannel.MethodCallHandler, PluginRegistry.ActivityResultListener {

    public static final String METHOD_CHANNEL_NAME = "com.wanxingrowth.shop/method";
    /**
     * Replaced on every registerWith, so it always points to the channel registered last.
     */
    public static MethodChannel channel;
    /**
     * Identifies CaptureActivity results in onActivityResult; the web page uses the separate code
     * 100.
     */
    private final int REQUEST_CODE_SCAN = 1;
    /**
     * Shared between onMethodCall and onActivityResult; replies that arrive through activity
     * results use whatever call was stored last.
     */
    private MethodChannel.Result result;

    private Activity activity;

    private MerchantMethodChannel(Activity activity) {
        this.activity = activity;
    }

    public static void registerWith(PluginRegistry.Registrar registrar) {
        channel = new MethodChannel(registrar.messenger(), METHOD_CHANNEL_NAME);
        // The same instance must also receive activity results, because scan and web-page replies
        // are sent from there.
        MerchantMethodChannel instance = new MerchantMethodChannel(registrar.activity());
        channel.setMethodCallHandler(instance);
        registrar.addActivityResultListener(instance);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        // Stored before dispatch so that a later activity result can answer this call.
        this.result = result;

        switch (methodCall.method) {
            // Both names start the same scan; the reply is sent later from onActivityResult, or
            // right away as an error if the camera is refused permanently.
            case "scanCode":
            case "scanCode_smallprogram":    //扫描 触屏点餐的二维码
                startScan(result);
                break;

            case "getToken":

                // Replies with an empty string when no token has been saved.
                String token = PrefUtils.getString(activity, "accessToken", "");
                result.success(token);
                break;

            case "netRequest":

                // Missing arguments fall back to "get" and an empty URL.
                String method = "get";
                if(methodCall.hasArgument("method")) {
                    method = (String) methodCall.argument("method");
                }

                String url = "";
                if(methodCall.hasArgument("url")) {
                    url = (String) methodCall.argument("url");
                }
                netRequest(url, method, result);
                break;

            case "flutterPop":
                // Closes the host activity without sending any reply for this call.
                activity.finish();
                break;

            case "saveImage":
                String arguments = (String) methodCall.arguments;
                // Encodes the string argument as a 400 by 400 QR bitmap.
                Bitmap codeBitmap = CodeCreator.createQRCode(arguments, 400, 400, null);
                checkSdCardPermission(codeBitmap);
                // The reply is sent now, before the permission request and file save have
                // finished, so the outcome is reported only through toasts.
                result.success(null);
                break;

            case "selectAndUploadImage":
                // The reply is the URL handed to the callback, sent whenever the selection and
                // upload call back.
                Utils.selectAndUploadImage(activity, new Utils.OnCallBack() {
                    @Override
                    public void onCallBack(String url) {
                        result.success(url);
                    }
                });
                break;
            case "webview":
                String webUrl = "";
                if(methodCall.hasArgument("url")) {
                    webUrl = (String) methodCall.argument("url");
                }
                Intent intent = new Intent(activity,WebActivity.class);
                intent.putExtra("url",webUrl);
                // Request code 100 matches the check in onActivityResult, which replies "1" when
                // this page returns.
                activity.startActivityForResult(intent,100);            //调用startActivityForResult()
                break;

            default:
                result.notImplemented();
                break;
        }
    }

    /**
     * A scan starts only after camera permission is granted. If the user declines but can still be
     * asked, the method calls itself and asks again, possibly many times.
     */
    private void startScan(final MethodChannel.Result result) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // CaptureActivity's result comes back to onActivityResult under
                        // REQUEST_CODE_SCAN.
                        if (permission.granted) {
                            Intent intent = new Intent(activity, CaptureActivity.class);
                            activity.startActivityForResult(intent, REQUEST_CODE_SCAN);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 拒绝了权限申请，但没有点击 不再询问
                            startScan(result);
                        } else {
                            // 被点击了 不再询问
                            result.error("", "", "");
                            // An error reply is sent together with a toast asking the user to
                            // grant camera permission in settings.
                            ToastEx.show("需要相机权限，请打开权限设置页面进行权限设置");
                        }
                    }
                });
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scan is answered and reported as handled: with the text on RESULT_OK, otherwise with an
        // error. Other request codes fall through to the code-100 check.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String codeResult = data.getStringExtra("codedContent");
                result.success(codeResult);
            } else {
                result.error("", "", "");
            }
            return true;
        }
        // A scan that was cancelled or failed (any result code other than RESULT_OK) ends as an
        // error instead of leaving the Flutter call without a reply.
        if (requestCode == REQUEST_CODE_SCAN) {
            result.error("", "", "");
            return true;
        }
        // Replies "1" whatever the result code is, yet returns false, so the result is not marked
        // as handled. The null check covers a result that arrives before any method call has been
        // stored.
        if (requestCode == 100 && result!=null){
            result.success("1");
        }
        return false;
    }

    /**
     * Sends a fixed list request through CommonUtil. The Flutter reply depends only on the code
     * passed to updateUI.
     */
    private void netRequest(final String url, final String method, final MethodChannel.Result result) {

        HttpCallBack httpCallBack = new HttpCallBack() {

            @Override
            public void updateUI(int errCode, String message) {
                Log.e("zhangsan", "code = " + errCode);
                Log.e("zhangsan", "message = " + message);
                // A code of 0 replies with an empty string; any other code replies with an error
                // that has empty fields.
                if (errCode == 0) {
                    result.success("");
                } else {
                    result.error("", "", "");
                }
            }

            @Override
            public void back(JSONObject jsonObject, String bean) {
                try {
                    Gson gson = new Gson();
                    CodeBean codeBean = gson.fromJson(jsonObject.toString(), CodeBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Asks for the first page with up to 1000 entries of type 0.
        String datas = "type=0&page=1&pageSize=1000";

        CommonUtil.makeCodeGetForUI(httpCallBack, true, activity, true, "shorturl/getList", datas);

    }

    /**
     * 检查权限
     */
    private void checkSdCardPermission(final Bitmap bitmap) {

        // The array length is 2, and the subscriber uses it to tell when both answers have
        // arrived.
        final String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        new RxPermissions(activity)
                .requestEach(permissions)
                .subscribe(new Consumer<Permission>() {
                    // Each request creates a new Consumer, so these lists and the counter start
                    // empty for every round, including repeated ones.
                    List<String> unGrantedPermission = new ArrayList<>();
                    List<String> shouldReRequestPermission = new ArrayList<>();
                    int size = 0;

                    @Override
                    public void accept(Permission permission) throws Exception {

                        // Counts the answers. Once both have arrived, the outcome is decided: both
                        // granted saves the bitmap; any "denied but can ask again" starts a new
                        // round; otherwise a toast is shown. For example, if write is granted and
                        // read is denied with a rationale, one pending re-request leads to a new
                        // round.
                        size++;

                        if (!permission.granted) {
                            if (permission.shouldShowRequestPermissionRationale) {
                                // 拒绝了权限申请，但没有点击 不再询问
                                shouldReRequestPermission.add(permission.name);
                            } else {
                                // 被点击了 不再询问
                                unGrantedPermission.add(permission.name);
                            }
                        }

                        // Nothing is decided until both permissions have answered, so a single
                        // denial does not end the round early.
                        if (size == permissions.length) {
                            if (unGrantedPermission.size() == 0
                                    && shouldReRequestPermission.size() == 0) {
                                // 保存二维码图片到SD卡
                                saveBitmapToFile(bitmap);
                            } else {
                                if (shouldReRequestPermission.size() != 0) {
                                    // 重新请求权限
                                    checkSdCardPermission(bitmap);
                                } else if (unGrantedPermission.size() != 0) {
                                    Toast.makeText(MyApplication.getInstance(),
                                            "需要文件读写权限，请打开权限设置页面进行权限设置", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    }
                });
    }

    /**
     * 保存二维码图片到文件
     */
    private void saveBitmapToFile(Bitmap bitmap) {

        boolean saveSuccess;

        //图片名
        String fileName = System.currentTimeMillis() + ".png";
        //文件夹路径
        String pathUrl = "/sdcard/wanxin/img/code/";
        // The file is named after the current time in milliseconds, so saves in different
        // milliseconds get different names.
        String imgUrl = pathUrl + fileName;

        File file = new File(imgUrl);
        // 创建上级目录，随后删除以图片名创建出的空目录
        file.mkdirs();

        // 文件已存在，重新创建
        if (file.exists()) {
            // mkdirs also created a directory with the image's own name, so it is removed here and
            // the file is created in its place.
            file.delete();
        }

        // FileNotFoundException is a subclass of IOException, so it must be caught first; both set
        // saveSuccess to false.
        try {
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                // Closes the stream even if compressing or flushing throws, before the exception
                // reaches the catch blocks.
                out.close();
            }

            // 保存成功
            saveSuccess = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            saveSuccess = false;
        } catch (IOException e) {
            e.printStackTrace();
            saveSuccess = false;
        }

        // Toasts use the application instance, so they do not depend on the activity still being
        // open.
        if (saveSuccess) {
            Toast.makeText(MyApplication.getInstance(), "图片保存成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MyApplication.getInstance(), "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

}
