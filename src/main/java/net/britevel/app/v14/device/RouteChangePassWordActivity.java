/*
 * Lets the user change the router's password. The title bar's right text checks the two
 * new-password fields, hides the keyboard, posts the old and new passwords to router/setPassword,
 * and reacts to the result code. onCreate reads the Router extra into routerId and sets the
 * layout, and only then calls initView, because its findViewById lookups need the inflated layout.
 */
package net.britevel.app.v14.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.widget.TitleView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

public class RouteChangePassWordActivity extends BaseActivity {

    private TitleView changePwdTitleview;
    private ImageView loginPdLv;
    private EditText edtOldPsw;
    private EditText edtNewPswFirst;
    private LinearLayout loginNameLl;
    private ImageView imageView;
    private EditText edtNewPswEnsure;
    protected String routerId = "";

    public void initView() {
        changePwdTitleview = (TitleView) findViewById(R.id.change_pwd_titleview);
        loginPdLv = (ImageView) findViewById(R.id.login_pd_lv);
        edtOldPsw = (EditText) findViewById(R.id.et_old_psw);
        edtNewPswFirst = (EditText) findViewById(R.id.et_new_psw_first);
        loginNameLl = (LinearLayout) findViewById(R.id.login_name_ll);
        imageView = (ImageView) findViewById(R.id.imageView);
        edtNewPswEnsure = (EditText) findViewById(R.id.et_new_psw_ensure);

        changePwdTitleview.setTitleText(getString(R.string.change_password));
        changePwdTitleview.setRightTextNoImage(getString(R.string.router_finish));
        changePwdTitleview.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed check has already shown a toast and focused the field at fault, so this
                // returns without sending a request.
                if (!checkPswFormatIsLegal()) {
                    return;
                }
                hideSoftKeyboard();
                // Sends the shop id, the router id read from the preference key router_id, the old
                // password as typed, and the confirm field's text as the new password. By this
                // point the confirm text equals the first field. The old password is checked only
                // by the server, which answers 2002 when it is wrong.
                CommonUtil.makeThreadPostForSmart(new HttpCallBack() {
                    @Override
                    public void updateUI(int code, String msg) {
                        // 0 shows a success toast and leaves. 1000 shows the server's message and
                        // moves focus to the confirm field; 2002 means the old password was wrong
                        // and moves focus to the old password field. Other codes show the server's message.
                        switch (code) {
                            case 0://成功
                                ToastEx.show(R.string.router_psw_change_suc);
                                onBackPressed();
                                break;
                            case 1000:
                                ToastEx.show(msg);
                                edtNewPswEnsure.requestFocus();
                                break;
                            case 2002://旧密码错误
                                ToastEx.show(R.string.router_old_psw_error);
                                edtOldPsw.requestFocus();
                                break;
                            default:
                                ToastEx.show(msg);
                                break;
                        }
                    }

                    @Override
                    public void back(JSONObject jsonObject, String msg) {

                    }
                }, true, RouteChangePassWordActivity.this,  false, "router/setPassword",
                        "shopId=" + UserInfoManager.getInstance().getShopId(),
                        "routerId=" + TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "router_id")),
                        "oldPwd=" + TextUtils.valueOfNoNull(edtOldPsw.getText()),
                        "newPwd=" + TextUtils.valueOfNoNull(edtNewPswEnsure.getText()));
            }
        });

        changePwdTitleview.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        edtOldPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        edtNewPswFirst.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        edtNewPswEnsure.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * 检查格式
     */
    private boolean checkPswFormatIsLegal() {
        // Checks the first new-password field and then the confirm field, each for blank, fewer
        // than 6 and more than 20 characters, and last checks that they match. The first failure
        // shows a toast, focuses its field and returns false. Lengths count spaces, because only
        // all-whitespace input counts as blank. Example: "12345" fails the 6-character check on
        // the first field.
        final String newPsw = TextUtils.valueOfNoNull(edtNewPswFirst.getText().toString());
        if (TextUtils.isEmptyOrOnlyWhiteSpace(newPsw)) {
            ToastEx.show(R.string.router_psw_new_is_null_note);
            edtNewPswFirst.requestFocus();
            return false;
        }
        if (newPsw.length() < 6) {
            ToastEx.show(R.string.router_psw_new_is_less_note);
            edtNewPswFirst.requestFocus();
            return false;
        }
        // Exactly 20 characters passes; 21 or more is rejected with its own note.
        if (newPsw.length() > 20) {
            ToastEx.show(R.string.router_psw_new_is_more_note);
            edtNewPswFirst.requestFocus();
            return false;
        }

        // The same three checks run on the confirm field, so each failure moves focus to the field
        // at fault rather than to the first one.
        final String ensurePsw = TextUtils.valueOfNoNull(edtNewPswEnsure.getText().toString());
        if (TextUtils.isEmptyOrOnlyWhiteSpace(ensurePsw)) {
            ToastEx.show(R.string.router_psw_new_is_null_note);
            edtNewPswEnsure.requestFocus();
            return false;
        }

        if (ensurePsw.length() < 6) {
            ToastEx.show(R.string.router_psw_new_is_less_note);
            edtNewPswEnsure.requestFocus();
            return false;
        }
        if (ensurePsw.length() > 20) {
            ToastEx.show(R.string.router_psw_new_is_more_note);
            edtNewPswEnsure.requestFocus();
            return false;
        }

        // Both fields have passed the same length bounds, so only a content mismatch is left. For
        // example, "abcdef" and "abcdeg" fail here, and focus goes to the confirm field.
        if (!ensurePsw.equals(newPsw)) {
            ToastEx.show(R.string.router_psw_new_is_no_same_note);
            edtNewPswEnsure.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            routerId = TextUtils.valueOfNoNull(intent.getStringExtra("Router"));
        }
        setContentView(R.layout.activity_route_change_pass_word);
        initView();
    }
}
