/*
 * Each show method first shows the window and then dims the host Activity window if dimming is
 * enabled. The dismiss listener installed by create restores full opacity before passing the event
 * on to the caller's listener. The builder creates the window up front and writes the dim settings
 * and listener straight into it. Content, size, focus and outside-touch settings are applied only
 * in create, so create must run before any show call.
 */
package net.britevel.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出窗口，由 PopupWindowBuilder 构建。开启背景变暗时，显示期间把所在 Activity 窗口的透明度
 * 设为 bgDarkAlpha，关闭时恢复。点击窗口外部关闭。
 */
public class CustomPopWindow extends PopupWindow {

    private final Context mContext;
    private boolean isBackgroundDark;
    private float mBgDarkAlpha = 0.7f;
    /**
     * The caller's listener; the listener actually set on the PopupWindow is onDismissed, which
     * forwards to this one.
     */
    private PopupWindow.OnDismissListener mOnDismissListener;

    /**
     * Private, so instances come only from PopupWindowBuilder.
     */
    private CustomPopWindow(Context context) {
        this.mContext = context;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        darkenBackground();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        darkenBackground();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        darkenBackground();
    }

    /** 关闭窗口 */
    public void dissmiss() {
        dismiss();
    }

    private void darkenBackground() {
        if (isBackgroundDark) {
            setWindowAlpha(mBgDarkAlpha);
        }
    }

    private void setWindowAlpha(float alpha) {
        // Needs an Activity to reach its window; with any other Context nothing is dimmed or
        // restored.
        if (!(mContext instanceof Activity)) return;
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        // The flag is added for alpha below 1 and cleared at 1, so restoring to 1f also removes
        // the dim.
        if (alpha < 1f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(params);
    }

    /**
     * Restores alpha only when dimming is enabled, matching darkenBackground, then notifies the
     * caller.
     */
    private void onDismissed() {
        if (isBackgroundDark) {
            setWindowAlpha(1f);
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    public static class PopupWindowBuilder {

        private final CustomPopWindow mPopWindow;
        private View mContentView;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        public PopupWindowBuilder(Context context) {
            // The window exists from the start so the setters below can write straight into its
            // fields, in any order.
            mPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mContentView = view;
            return this;
        }

        /** 宽高，可用 -1（MATCH_PARENT）、-2（WRAP_CONTENT） */
        public PopupWindowBuilder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mPopWindow.isBackgroundDark = isDark;
            return this;
        }

        /** 背景变暗时窗口的透明度，0 到 1 */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mPopWindow.mBgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mPopWindow.mOnDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            CustomPopWindow window = mPopWindow;
            window.setContentView(mContentView);
            window.setWidth(mWidth);
            window.setHeight(mHeight);
            window.setFocusable(true);
            window.setOutsideTouchable(true);
            // A transparent background keeps the content's own look while outside touches can
            // still dismiss the window.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // All dismissal goes through onDismissed; calling setOnDismissListener on the window
            // afterwards would replace it and leave the Activity dimmed.
            window.setOnDismissListener(window::onDismissed);
            return window;
        }
    }
}
