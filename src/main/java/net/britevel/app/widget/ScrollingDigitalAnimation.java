/*
 * setNumberString cancels any running animation and parses the string as a BigDecimal. It then
 * animates a fraction from 0 to 1 over one second. Each frame shows target × fraction, rounded
 * half-up to the target's scale, and the end shows the original string.
 */
package net.britevel.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字滚动显示的 TextView：setNumberString 让数字从 0 滚动到给定值，小数位数与给定值相同，
 * 结束时显示的正是给定的字符串。不是数字的字符串直接显示。
 */
public class ScrollingDigitalAnimation extends AppCompatTextView {

    private static final long DURATION = 1000;

    private ValueAnimator mAnimator;

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNumberString(final String number) {
        if (mAnimator != null) {
            // Listeners are removed before cancel, because cancel also fires onAnimationEnd and
            // the old listener would overwrite the new text.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        final BigDecimal target;
        try {
            // A null string fails here too: trim throws inside the try, and setText(null) shows
            // empty text.
            target = new BigDecimal(number.trim());
        } catch (Exception e) {
            setText(number);
            return;
        }
        // A negative scale, as in "1E+3", is raised to 0 so frames show whole numbers.
        final int scale = Math.max(0, target.scale());
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> {
            // For "12.50" at fraction 0.5 the frame shows 6.25; scale 2 keeps trailing zeros such
            // as 3.10 while the value grows.
            BigDecimal value = target.multiply(BigDecimal.valueOf((float) animation.getAnimatedValue()))
                    .setScale(scale, RoundingMode.HALF_UP);
            setText(value.toPlainString());
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(number);
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null && mAnimator.isRunning()) {
            // end jumps to the final value and fires onAnimationEnd, so a detached view is left
            // showing the given string.
            mAnimator.end();
        }
    }
}
