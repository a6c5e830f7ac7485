/*
 * A button that wraps every click listener passed to setOnClickListener in an
 * OnNoRepeatClickListener, so clicks too close to the last accepted one are dropped before
 * reaching the caller's listener.
 */
package net.britevel.app.widget.button;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

/**
 * 防止用户连续快速点击按钮
 */
public class OnNoRepeatButton extends AppCompatButton {
    public OnNoRepeatButton(Context context) {
        super(context);
    }

    public OnNoRepeatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnNoRepeatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Each call creates a new wrapper with its own last-click time, so replacing the listener
        // resets the interval.
        super.setOnClickListener(new OnNoRepeatClickListener(l));
    }
}
