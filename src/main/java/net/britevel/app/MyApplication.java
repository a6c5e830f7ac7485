/*
 * Starts the app in two stages that must run in order. attachBaseContext loads the configuration
 * modules named in the manifest and collects their app and activity callbacks. onCreate collects
 * options and fragment callbacks from the same modules, builds the Dagger AppComponent and
 * registers everything. Anything that needs the component or its AppManager works only after
 * onCreate has finished. The static instance serves as a global Context for code that has none of
 * its own.
 */
package net.britevel.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import update.UpdateAppUtils;
import net.britevel.app.utils.ToastEx;
import net.britevel.arms.base.App;
import net.britevel.arms.base.delegate.AppLifecycles;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.component.DaggerAppComponent;
import net.britevel.arms.di.module.GlobalConfigModule;
import net.britevel.arms.integration.ActivityLifecycle;
import net.britevel.arms.integration.ConfigModule;

/**
 * 应用入口。读取清单 meta-data 中值为 "ConfigModule" 的配置类 (app/GlobalConfiguration)，
 * 按其配置构建 {@link AppComponent}，并注册它提供的 App、Activity 和 Fragment 生命周期回调。
 */
public class MyApplication extends Application implements App {
    private static final String CONFIG_MODULE_VALUE = "ConfigModule";

    /**
     * Set in attachBaseContext, so getInstance and getContext return null until the process has
     * attached the application.
     */
    private static MyApplication instance;

    private AppComponent mAppComponent;
    /**
     * Filled once in attachBaseContext and read again in onCreate, which depends on it being set
     * by then.
     */
    private List<ConfigModule> mModules;
    /**
     * The app and activity callback lists are filled in attachBaseContext; the fragment list is
     * filled in onCreate, before ActivityLifecycle receives it.
     */
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before the modules are created, so their constructors and callbacks can already call
        // getContext.
        instance = this;
        mModules = parseConfigModules(this);
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(this, mAppLifecycles);
            module.injectActivityLifecycle(this, mActivityLifecycles);
        }
        // Runs only after every module has added its callbacks, so each collected AppLifecycles
        // receives the raw base context.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The options applied by all modules go into this one builder, so a later module can
        // override a setting made by an earlier one.
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(this, builder);
            module.injectFragmentLifecycle(this, mFragmentLifecycles);
        }
        // The component is built from the combined options; changes a module makes after this
        // point never reach it.
        mAppComponent = DaggerAppComponent.builder()
                .application(this)
                .globalConfigModule(builder.build())
                .build();

        // Registered before the modules' own activity callbacks. It receives the fragment callback
        // list filled in the loop above, so every module must add its fragment callbacks before
        // this line.
        registerActivityLifecycleCallbacks(new ActivityLifecycle(mAppComponent.appManager(), mFragmentLifecycles));
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            registerActivityLifecycleCallbacks(lifecycle);
        }
        // App callbacks run after the component exists, so they may call getAppComponent.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(this);
        }
        UpdateAppUtils.init(this);
        ToastEx.init(this);
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * The activity stack is kept by AppManager, which already holds every created activity.
     */
    public void addActivity(Activity activity) {
        // Needs onCreate to have run, because mAppComponent is null before then.
        mAppComponent.appManager().addActivity(activity);
    }

    /**
     * 退出应用：结束所有界面
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(this);
        }
        // Guards the case where onCreate never built the component.
        if (mAppComponent != null) {
            mAppComponent.appManager().killAll();
        }
    }

    /**
     * Creates each class named by a meta-data key whose value is "ConfigModule".
     */
    private static List<ConfigModule> parseConfigModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // With no meta-data at all the module list stays empty, and the component is built
            // with the builder's defaults only.
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    // Only string values exactly equal to "ConfigModule" match; the key itself is
                    // taken as the class name to load.
                    if (CONFIG_MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                        modules.add(parseModule(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Converted to an unchecked exception, so startup stops.
            throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
        }
        return modules;
    }

    private static ConfigModule parseModule(String className) {
        Object module;
        try {
            // newInstance needs an accessible no-argument constructor; any failure stops startup
            // with the class name in the message.
            module = Class.forName(className).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to instantiate ConfigModule implementation for " + className, e);
        }
        // A class that loads but does not implement ConfigModule also stops startup.
        if (!(module instanceof ConfigModule)) {
            throw new RuntimeException("Expected instanceof ConfigModule, but found: " + module);
        }
        return (ConfigModule) module;
    }
}
