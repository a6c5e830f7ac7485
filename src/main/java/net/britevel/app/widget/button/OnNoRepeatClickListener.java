/*
 * Forwards a click to the wrapped listener only when more than NO_REPEAT_TIME milliseconds have
 * passed since the last forwarded click; all other clicks are dropped.
 */
package net.britevel.app.widget.button;

import android.view.View;

/**
 * 防止用户连续快速点击按钮
 */
public class OnNoRepeatClickListener implements View.OnClickListener {
    //1.两次点击按钮之间的点击间隔不能少于1000毫秒
    private final long NO_REPEAT_TIME = 1000;
    //上一次点击的时间
    private long lastClickTime = 0;

    private final View.OnClickListener mListener;

    public OnNoRepeatClickListener(View.OnClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onClick(final View v) {
        ////2.判断当前按钮被点击的时间与上一次点击按钮时间的时间间隔
        synchronized (this) {
            // lastClickTime starts at 0, so the first click passes; after a forwarded click at
            // 5000, a click at 6000 is dropped (1000 is not > 1000) and one at 6001 passes.
            if (System.currentTimeMillis() - lastClickTime > NO_REPEAT_TIME) {
                if (mListener != null) {
                    mListener.onClick(v);
                }
                // Recorded after the listener returns, so a slow handler pushes the window later;
                // it is also set when mListener is null.
                lastClickTime = System.currentTimeMillis();
            }
        }
    }
}
