/*
 * Routes the user at launch. If the stored access token is empty or only whitespace, the login
 * screen opens; otherwise the store chooser opens. This activity then finishes itself.
 */
package net.britevel.app.v1.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import net.britevel.app.mvp.ui.activity.ChooseStoreActivity;
import net.britevel.app.mvp.ui.activity.LoginActivity;
import net.britevel.app.utils.TextUtils;
import net.britevel.arms.utils.ArmsUtils;
import net.britevel.arms.utils.PrefUtils;

public class LoadingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmptyOrOnlyWhiteSpace(PrefUtils.getString(this, "accessToken", ""))) {// 未登录
            startActivity(new Intent(LoadingActivity.this, LoginActivity.class));

        } else {
            // Runs only on the logged-in path, before the store chooser starts.
            ArmsUtils.killAll();
            startActivity(new Intent(LoadingActivity.this, ChooseStoreActivity.class));

        }

        // Finishing on both paths keeps this routing screen off the back stack, so Back does not
        // return to it.
        finish();
    }
}
