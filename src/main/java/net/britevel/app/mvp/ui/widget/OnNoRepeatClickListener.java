/*
 * Wraps a click listener so a click is forwarded only if more than 1000 ms have passed since the
 * last forwarded click.
 */
package net.britevel.app.mvp.ui.widget;

import android.view.View;

/**
 * 有条件的屏蔽重复点击 View.OnClickListener
 */
public class OnNoRepeatClickListener implements View.OnClickListener {

    private final View.OnClickListener mListener;
    /**
     * Updated only when a click is forwarded, so dropped clicks do not extend the wait.
     */
    private long lastClickTime = 0;// 上次点击的时间

    public OnNoRepeatClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        synchronized (this) {
            if (System.currentTimeMillis() - lastClickTime > 1000) {
                if (mListener != null)
                    mListener.onClick(v);
                lastClickTime = System.currentTimeMillis();
            }
        }
    }
}
