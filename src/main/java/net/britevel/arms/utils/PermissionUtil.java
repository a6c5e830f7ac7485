/*
 * Asks for runtime permissions through RxPermissions and sorts the answers into three outcomes for
 * a RequestPermission callback: all granted, some refused but still askable, or some refused for
 * good. requestEach emits one answer per permission. These answers are buffered into a single
 * list, so the callback sees the whole request at once. Errors in the stream go to the
 * RxErrorHandler's handler factory, and no callback method runs for them.
 */
package net.britevel.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import net.britevel.arms.errorhandler.core.RxErrorHandler;

/**
 * 权限请求
 */
public class PermissionUtil {

    private PermissionUtil() {
    }

    public interface RequestPermission {
        /**
         * 权限请求成功
         */
        void onRequestPermissionSuccess();

        /**
         * 用户拒绝了权限请求, 权限请求失败, 但还可以继续请求该权限
         */
        void onRequestPermissionFailure(List<String> permissions);

        /**
         * 用户拒绝了权限请求并且用户选择了以后不再询问, 权限请求失败, 这时将不能继续请求该权限, 需要提示用户进入设置页面打开该权限
         */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /**
     * 请求读取手机状态和摄像头权限
     */
    public static void requestPhonestateAndCamera(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    /**
     * Asks for all the permissions at once and reports once, after every answer is in.
     */
    private static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                          final RxErrorHandler errorHandler, String... permissions) {
        // buffer(permissions.length) holds the answers until that many have come. With the two
        // permissions above, the lambda runs once with both answers.
        rxPermissions.requestEach(permissions)
                .buffer(permissions.length)
                .subscribe(answers -> {
                    List<String> failure = new ArrayList<>();
                    List<String> askNeverAgain = new ArrayList<>();
                    for (Permission p : answers) {
                        // A refused permission whose rationale flag is set can still be asked for.
                        // Without the flag it is counted as never-ask-again.
                        if (!p.granted) {
                            if (p.shouldShowRequestPermissionRationale) {
                                failure.add(p.name);
                            } else {
                                askNeverAgain.add(p.name);
                            }
                        }
                    }
                    // Both failure callbacks can fire for one request. For example, camera refused
                    // with the rationale flag and phone state refused without it gives two calls.
                    // Success fires only when both lists stay empty.
                    if (failure.size() > 0) {
                        requestPermission.onRequestPermissionFailure(failure);
                    }
                    if (askNeverAgain.size() > 0) {
                        requestPermission.onRequestPermissionFailureWithAskNeverAgain(askNeverAgain);
                    }
                    if (failure.size() == 0 && askNeverAgain.size() == 0) {
                        requestPermission.onRequestPermissionSuccess();
                    }
                }, t -> errorHandler.getHandlerFactory().handleError(t));
    }
}
