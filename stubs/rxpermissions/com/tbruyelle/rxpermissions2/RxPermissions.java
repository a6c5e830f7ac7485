/* Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), written for this app: a working
 * replacement that asks Android for the permissions and answers from its result. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permissions on behalf of an activity. Call on the main thread.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";
    static final int PERMISSIONS_REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Emits one {@link Permission} per name: granted ones at once, the others when Android returns
     * the user's answer; then completes.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Permission> granted = new ArrayList<>();
            List<String> toRequest = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(new Permission(permission, true, false));
                } else {
                    toRequest.add(permission);
                }
            }
            if (toRequest.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Before Android 6 there is nothing to ask: a permission not granted at install is denied.
                for (String permission : toRequest) {
                    granted.add(new Permission(permission, false, false));
                }
                return Observable.fromIterable(granted);
            }
            Observable<Permission> asked = Observable.create(emitter -> ask(toRequest.toArray(new String[0]), answers -> {
                for (Permission answer : answers) {
                    emitter.onNext(answer);
                }
                emitter.onComplete();
            }));
            return Observable.fromIterable(granted).concatWith(asked);
        });
    }

    /**
     * A FragmentActivity is asked through a support fragment, any other activity through a
     * platform fragment; either receives the answer and hands it to the callback.
     */
    private void ask(String[] permissions, Callback callback) {
        if (mActivity instanceof FragmentActivity) {
            RxPermissionsFragment fragment = new RxPermissionsFragment();
            fragment.ask(permissions, callback);
            ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, TAG).commitAllowingStateLoss();
        } else {
            RxPermissionsPlatformFragment fragment = new RxPermissionsPlatformFragment();
            fragment.ask(permissions, callback);
            mActivity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
    }

    static List<Permission> answers(Activity activity, String[] permissions, int[] grantResults) {
        List<Permission> answers = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            answers.add(new Permission(permissions[i], granted,
                    !granted && activity != null && activity.shouldShowRequestPermissionRationale(permissions[i])));
        }
        return answers;
    }

    interface Callback {
        void onAnswers(List<Permission> answers);
    }
}
