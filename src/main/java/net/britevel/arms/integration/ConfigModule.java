package net.britevel.arms.integration;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import java.util.List;

import net.britevel.arms.base.delegate.AppLifecycles;
import net.britevel.arms.di.module.GlobalConfigModule;

/**
 * The app's configuration of the framework. The implementation is named in the manifest by a
 * meta-data entry whose value is "ConfigModule" and is created by reflection.
 */
public interface ConfigModule {

    /**
     * Sets the framework options (base url, http handler, Gson, Retrofit, OkHttp, RxCache).
     */
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    /**
     * These are registered on every FragmentActivity's support FragmentManager.
     */
    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
