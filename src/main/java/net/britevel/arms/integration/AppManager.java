package net.britevel.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the stack of live activities and the one in front; {@link ActivityLifecycle} feeds it.
 * Closes activities, starts activities and shows snackbars for callers that hold no Activity.
 */
@Singleton
public final class AppManager {
    private static volatile AppManager sAppManager;

    private final Application mApplication;
    private final List<Activity> mActivityList = new LinkedList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Activity mCurrentActivity;
    private HandleListener mHandleListener;

    @Inject
    public AppManager(Application application) {
        this.mApplication = application;
        sAppManager = this;
    }

    /**
     * The instance the app component made, or null before it is built.
     */
    public static AppManager getAppManager() {
        return sAppManager;
    }

    public void setHandleListener(HandleListener handleListener) {
        this.mHandleListener = handleListener;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public synchronized void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    /**
     * The resumed activity, or null while none is in front.
     */
    public synchronized Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * The last created activity still alive.
     */
    public synchronized Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    /**
     * Starts from the activity in front; with none, from the application in a new task.
     */
    public void startActivity(Intent intent) {
        Activity activity = getCurrentActivity() != null ? getCurrentActivity() : getTopActivity();
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Shows the message at the bottom of the activity in front; with no activity nothing is shown.
     */
    public void showSnackbar(final String message) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = getCurrentActivity() != null ? getCurrentActivity() : getTopActivity();
                if (activity == null || message == null) {
                    return;
                }
                View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Finishes every activity except those of the given classes.
     */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excludes = Arrays.asList(excludeActivityClasses);
        List<Activity> activities;
        synchronized (this) {
            activities = new ArrayList<>(mActivityList);
        }
        for (Activity activity : activities) {
            if (excludes.contains(activity.getClass())) {
                continue;
            }
            synchronized (this) {
                mActivityList.remove(activity);
            }
            activity.finish();
        }
    }

    /**
     * 处理 App 发来的消息
     */
    public interface HandleListener {
        void handleMessage(AppManager appManager, Message message);
    }
}
