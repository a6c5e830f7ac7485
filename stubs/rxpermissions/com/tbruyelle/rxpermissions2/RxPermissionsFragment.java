/* Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), written for this app: a working
 * replacement that asks Android for the permissions and answers from its result. */
package com.tbruyelle.rxpermissions2;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A support fragment without a view that asks Android once it is created and receives the
 * answer. It removes itself after the answer.
 */
public class RxPermissionsFragment extends Fragment {
    private String[] mPermissions;
    private RxPermissions.Callback mCallback;

    public RxPermissionsFragment() {
    }

    void ask(String[] permissions, RxPermissions.Callback callback) {
        this.mPermissions = permissions;
        this.mCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPermissions == null) {
            // Re-created by the system with nobody waiting for an answer.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        requestPermissions(mPermissions, RxPermissions.PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != RxPermissions.PERMISSIONS_REQUEST_CODE || mCallback == null) {
            return;
        }
        RxPermissions.Callback callback = mCallback;
        mCallback = null;
        callback.onAnswers(RxPermissions.answers(getActivity(), permissions, grantResults));
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
