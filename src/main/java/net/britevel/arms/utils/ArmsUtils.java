package net.britevel.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import net.britevel.arms.base.App;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.integration.AppManager;

/**
 * Static helpers for callers that hold no AppManager or AppComponent.
 */
public class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * The AppComponent of the context's Application, which must implement {@link App}.
     */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof App)) {
            throw new IllegalStateException("Application does not implement " + App.class.getName());
        }
        return ((App) application).getAppComponent();
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // 如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Shows the message as a snackbar on the activity in front.
     */
    public static void snackbarText(String text) {
        AppManager.getAppManager().showSnackbar(text);
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /**
     * Finishes every activity except those of the given classes.
     */
    public static void killAll(Class<?>... excludeActivityClasses) {
        AppManager.getAppManager().killAll(excludeActivityClasses);
    }
}
