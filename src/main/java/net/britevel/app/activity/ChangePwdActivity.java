/*
 * Resets a password by phone number. One button asks the server to send a verification code; the
 * other posts the phone, code and new password. Both paths share checkedPhone. Each check shows a
 * toast and moves focus to the offending field, so only the first problem found is reported.
 * Server replies arrive in updateUI, where code 0 means success and any other code shows the
 * server's msg; back receives the data but does nothing with it.
 */
package net.britevel.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.RegexUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.widget.TitleView;

import org.json.JSONObject;

/**
 * 忘记密码: a verification code is sent to the phone, then the code and the new password are
 * posted to reset the password.
 */
public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

    private TitleView changePwdTitle;
    private EditText edtPhone;
    private EditText edtCode;
    private TextView txvSendCode;
    private EditText edtNewPsw;
    private EditText edtNewPswEnsure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        initView();
    }

    public void initView() {
        // Each id must exist in activity_change_pwd; a missing one leaves its field null, and the
        // calls below then fail.
        changePwdTitle = (TitleView) findViewById(R.id.change_pwd_title);
        edtPhone = (EditText) findViewById(R.id.et_phone);
        edtCode = (EditText) findViewById(R.id.et_code);
        txvSendCode = (TextView) findViewById(R.id.txv_send_code);
        edtNewPsw = (EditText) findViewById(R.id.et_new_psw);
        edtNewPswEnsure = (EditText) findViewById(R.id.et_new_psw_ensure);

        changePwdTitle.setTitleText("忘记密码");
        changePwdTitle.setLeftImageOnclick(v -> onBackPressed());
        txvSendCode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered with this listener arrive here; any other id is ignored.
        switch (v.getId()) {
            case R.id.txv_send_code:
                sendCode();
                break;
            case R.id.btn_submit:
                doForgot();
                break;
        }
    }

    /**
     * Checks the phone number; shows what is wrong and returns null when it cannot be used.
     */
    private String checkedPhone() {
        // The phone is trimmed first, so surrounding spaces never reach the pattern check or the
        // request.
        String phone = TextUtils.valueOfNoNull(edtPhone.getText().toString()).trim();
        if (TextUtils.isEmptyOrOnlyWhiteSpace(phone)) {
            ToastEx.show(getString(R.string.login_phone_null));
            edtPhone.requestFocus();
            return null;
        }
        // Which numbers pass is decided by RegexUtils.isMobileSimple, not here.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastEx.show(getString(R.string.change_phone_error));
            edtPhone.requestFocus();
            return null;
        }
        return phone;
    }

    /**
     * 获取验证码
     */
    private void sendCode() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        hideSoftKeyboard();
        // On success this only shows a toast and focuses the code field; txvSendCode stays
        // enabled.
        CommonUtil.makeLoginThreadPostForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject data, String method) {

            }

            @Override
            public void updateUI(int code, String msg) {
                if (code == 0) {
                    ToastEx.show("验证码已发送");
                    edtCode.requestFocus();
                } else {
                    ToastEx.show(msg);
                }
            }
        }, true, ChangePwdActivity.this, false, "Entrance/sendCode", "mobile=" + phone);
    }

    /**
     * 重置密码: the new password is 6 to 20 characters and typed twice alike.
     */
    private void doForgot() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        // Trimmed the same way as the phone.
        String code = TextUtils.valueOfNoNull(edtCode.getText().toString()).trim();
        if (TextUtils.isEmptyOrOnlyWhiteSpace(code)) {
            ToastEx.show("请输入验证码");
            edtCode.requestFocus();
            return;
        }
        // The password is not trimmed. Leading or trailing spaces count toward its length and must
        // be typed again in the confirmation field; only an entry that is nothing but whitespace
        // counts as empty.
        String newPsw = TextUtils.valueOfNoNull(edtNewPsw.getText().toString());
        if (TextUtils.isEmptyOrOnlyWhiteSpace(newPsw)) {
            ToastEx.show(getString(R.string.login_pwd_null));
            edtNewPsw.requestFocus();
            return;
        }
        // Counts UTF-16 chars: "abc12" (5) is rejected, anything from 6 to 20 chars passes, and 21
        // chars is rejected.
        if (newPsw.length() < 6 || newPsw.length() > 20) {
            ToastEx.show("密码长度为6-20位");
            edtNewPsw.requestFocus();
            return;
        }
        // The confirmation is compared exactly as typed, and only after the length check, so a
        // mismatch is reported only for a password of valid length.
        if (!newPsw.equals(TextUtils.valueOfNoNull(edtNewPswEnsure.getText().toString()))) {
            ToastEx.show("两次输入的密码不一致");
            edtNewPswEnsure.requestFocus();
            return;
        }
        hideSoftKeyboard();
        CommonUtil.makeLoginThreadPostForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject data, String method) {

            }

            @Override
            public void updateUI(int code, String msg) {
                if (code == 0) {
                    ToastEx.show("密码修改成功");
                    // After success the screen is left through onBackPressed.
                    onBackPressed();
                } else {
                    ToastEx.show(msg);
                }
            }
        }, true, ChangePwdActivity.this, false, "Entrance/doForgot",
                "mobile=" + phone, "code=" + code, "password=" + newPsw);
    }
}
