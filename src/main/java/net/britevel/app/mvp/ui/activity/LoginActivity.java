/*
 * Login screen: on entry it removes the stored shop info and access token, fills the account field
 * with the last saved phone and shows the app version. Fields are bound from the layout and the
 * presenter comes from the component built in setupActivityComponent. A tap on the login button
 * hands the trimmed account and password to the presenter's startLogin, while the other two click
 * targets open the password-change and web screens. The password field's right button toggles
 * between two input types and icons, tracked by isShowPwd.
 */
package net.britevel.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import net.britevel.app.R;
import net.britevel.app.activity.ChangePwdActivity;
import net.britevel.app.di.component.DaggerLoginComponent;
import net.britevel.app.di.module.LoginModule;
import net.britevel.app.mvp.contract.LoginContract;
import net.britevel.app.mvp.presenter.LoginPresenter;
import net.britevel.app.utils.LogEx;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.Utils;
import net.britevel.app.widget.CleanEditText;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;
import net.britevel.arms.utils.PrefUtils;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.login_forget)
    TextView loginForget;
    @BindView(R.id.txv_register)
    TextView txvRegister;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.txv_version)
    TextView txvVersion;
    @BindView(R.id.edt_account)
    CleanEditText edtAccount;
    @BindView(R.id.edt_password)
    CleanEditText edtPassword;
    @BindView(R.id.tv_agreement)
    TextView agreementTv;
    /**
     * Records which of the two input types changePwdStatus last applied; it starts false, so the
     * first tap takes the else branch.
     */
    private boolean isShowPwd = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both keys are removed on every entry to this screen, even if the user then leaves
        // without logging in.
        PrefUtils.remove(getActivity(), "shop_info_key");
        PrefUtils.remove(getActivity(), "accessToken");
        Log.e(TAG, "清除全部缓存数据");
        initView();
    }

    private void initView() {
        // The saved phone is written into the account field only when it has non-whitespace
        // content; otherwise the field keeps its layout default.
        String lastUserPhone = TextUtils.valueOfNoNull(PrefUtils.getString(this, "phone"));
        if (!TextUtils.isEmptyOrOnlyWhiteSpace(lastUserPhone)) {
            edtAccount.setInputText(lastUserPhone);
        }
        // The toggle is attached here by code because the button belongs to the custom field and
        // is not one of the bound click targets.
        edtPassword.getRightBtn().setOnClickListener(v -> changePwdStatus());
        txvVersion.setText(String.format(getString(R.string.label_version_info), Utils.getVersion()));
        // LinkMovementMethod makes link spans in the agreement text respond to taps.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.login_forget, R.id.txv_register, R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_forget:
                launchActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.txv_register:
                launchActivity(new Intent(this, WebActivity.class));
                break;
            case R.id.login_tv:
                // Both inputs are trimmed before the presenter sees them, so leading or trailing
                // spaces in the password are not sent.
                String account = edtAccount.getEditTextContent().trim();
                String password = edtPassword.getEditTextContent().trim();
                mPresenter.startLogin(account, password);

                // The registration id is read and logged before JPushInterface.init is called
                // later in this same branch, and this runs on every login tap.
                String registrationID = JPushInterface.getRegistrationID(LoginActivity.this);
                LogEx.e("registrationID",registrationID);
                JPushInterface.init(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, ArmsUtils.killAll is also called when leaving the login
        // screen by back.
        super.onBackPressed();
        ArmsUtils.killAll();
    }

    private void changePwdStatus() {
        // Input type, eye icon and flag are changed together in each branch so the icon always
        // matches the flag.
        if (isShowPwd) {
            edtPassword.setsInputTextType(128);
            edtPassword.setsRightImageSrc(R.drawable.eye_close_gray);
            isShowPwd = false;
        } else {
            edtPassword.setsInputTextType(1);
            edtPassword.setsRightImageSrc(R.drawable.eye_open_gray);
            isShowPwd = true;
        }
        // The cursor is placed after the last character so typing continues at the end after the
        // switch.
        edtPassword.getEditText().setSelection(edtPassword.getEditTextContent().length());
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }
}
