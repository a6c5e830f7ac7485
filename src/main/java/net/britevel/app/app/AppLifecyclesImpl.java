/*
 * Runs at application start to fetch the app-wide AppManager from the application's component and
 * attach a message handler to it; the base-context and terminate hooks add no behavior.
 */
package net.britevel.app.app;

import android.app.Application;
import android.content.Context;
import android.os.Message;

import net.britevel.arms.base.delegate.AppLifecycles;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.utils.ArmsUtils;

/**
 * 项目中的 {@link Application} 的生命周期回调类
 *
 */
public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void onCreate(Application application) {
        AppManager appManager = ArmsUtils.obtainAppComponentFromContext(application).appManager();
        // The listener receives the manager together with each message sent to it.
        appManager.setHandleListener((AppManager manager, Message msg) -> {
            int what = msg.what;
        });
    }

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onTerminate(Application application) {

    }
}
