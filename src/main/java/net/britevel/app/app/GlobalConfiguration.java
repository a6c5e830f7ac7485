/*
 * Supplies the networking framework with its global settings and registers the app's lifecycle
 * callbacks. applyOptions puts the default host, the request rewriting in GlobalHttpHandlerImpl,
 * the error listener, and the JSON and cache options into the builder. The three inject methods
 * add callbacks at application, activity and fragment level to lists the framework passes in.
 */
package net.britevel.app.app;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import net.britevel.arms.base.delegate.AppLifecycles;
import net.britevel.arms.di.module.GlobalConfigModule;
import net.britevel.arms.http.log.RequestInterceptor;
import net.britevel.arms.integration.ConfigModule;

/**
 * 配置{@link ConfigModule}
 *
 */
@Keep
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // HTTP logging is switched off, so requests and responses are not printed.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        builder.baseurl("https://bc.shop-backend.example/")
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((c, g) -> {
                    // Null fields are written out instead of dropped, and maps with non-string
                    // keys are serialized as arrays of key-value pairs rather than through the
                    // keys' toString.
                    g.serializeNulls().enableComplexMapKeySerialization();
                }).retrofitConfiguration((c, r) -> {
        })
                .okhttpConfiguration((c, o) -> {
                })
                .rxCacheConfiguration((c, rxCacheBuilder) -> {
                    // When a fresh load fails, cached data is returned even if it has expired.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });
    }

    /**
     * 注册 App 应用级别的生命周期回调
     * @param context 上下文
     * @param lifecycles
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    /**
     * 注册 Activity 级别的生命周期回调
     * @param context 上下文
     * @param lifecycles
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // Fragment 创建时保留实例
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {

            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // Retained fragments are kept across the host activity's configuration changes, so
                // their fields survive a rotation and onCreate is not called again for them.
                f.setRetainInstance(true);
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {

            }
        });
    }
}
