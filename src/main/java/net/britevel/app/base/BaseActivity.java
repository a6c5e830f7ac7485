/*
 * Base screen that hides the title bar, registers itself with the application and reports page
 * views to analytics. While in the foreground it listens for an OffLine broadcast that asks the
 * user to log in again or exit. The receiver is registered in onResume and unregistered in
 * onPause, so only the resumed screen reacts.
 */
package net.britevel.app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.umeng.analytics.MobclickAgent;

import net.britevel.app.MyApplication;
import net.britevel.app.R;
import net.britevel.app.v1.login.LoadingActivity;

/**
 * Activity 基类
 * <p>
 *
 */

public class BaseActivity extends AppCompatActivity {

    protected ForceOffLineReceiver mForceOffLineReceiver;

    /**
     * With nothing focused, the decor view supplies the window token that hiding the keyboard
     * needs.
     */
    protected void hideSoftKeyboard() {
        if (getCurrentFocus() == null) {
            hideSoftKeyboard(getWindow().getDecorView());
        } else {
            hideSoftKeyboard(getCurrentFocus());
        }
    }

    protected void hideSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and before any content is set, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Adds this screen to the application's own list.
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**
         * 友盟页面统计*/
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        // Ends the page view begun in onResume, named by the class's simple name.
        MobclickAgent.onPause(this);

        //注销下线广播
        unregisterReceiver(mForceOffLineReceiver);


    }

    @Override
    protected void onResume() {
        super.onResume();

        /**
         * 友盟页面统计*/
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);

        //注册下线广播
        IntentFilter filter = new IntentFilter();
        // Any broadcast with this action, sent while this screen is resumed, brings up the dialog.
        filter.addAction("OffLine");

        mForceOffLineReceiver = new ForceOffLineReceiver();
        registerReceiver(mForceOffLineReceiver, filter);
    }

    public Context getActivity() {
        return this;
    }

    /**
     * Inner, non-static class so that the handlers can call startActivity and finish on the owning
     * screen.
     */
    private class ForceOffLineReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {

            //登录相关页面不弹出下线提示
            if (BaseActivity.this.getClass().getName().contains("LoginActivity") ||
                    BaseActivity.this.getClass().getName().contains("SelectShopActivity") ||
                    BaseActivity.this.getClass().getName().contains("LoadingActivity")) {
                // Matched by class-name substring, so any subclass whose name contains one of
                // these words also skips the dialog.
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle(R.string.label_prompt_message);

            builder.setMessage(R.string.label_prompt_content);
            // 设置点击屏幕Dialog不消失
            builder.setCancelable(false);
            // Reopens the loading screen, clearing screens above it if it is already in the task,
            // and closes this one.
            builder.setPositiveButton(R.string.lable_retry_login, (dialog, which) -> {

                // 重新登录
                Intent intent1 = new Intent(context, LoadingActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                finish();
            });

            // Exit calls the application's onTerminate directly.
            builder.setNegativeButton(R.string.app_exit, (dialog, which) -> {
                // 程序exit
                MyApplication.getInstance().onTerminate();
            });
            builder.show();
        }
    }
}
