/*
 * An ACTION_UP that lands on the right compound drawable is reported to the listener and consumed;
 * every other event gets normal EditText handling.
 */
package net.britevel.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧图标可点击的输入框（如清空按钮）：在右侧图标上抬起手指时回调 OnDrawableRightListener。
 */
public class EditTextSub extends AppCompatEditText {

    private OnDrawableRightListener mRightListener;

    public interface OnDrawableRightListener {
        void onDrawableRightClick(View view);
    }

    public EditTextSub(Context context) {
        super(context);
    }

    public EditTextSub(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextSub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDrawableRightListener(OnDrawableRightListener listener) {
        this.mRightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the up event is checked, so the down and any moves still reach the EditText; with
        // no listener set, the icon does nothing special.
        if (event.getAction() == MotionEvent.ACTION_UP && mRightListener != null) {
            // Index 2 is the right drawable in the left, top, right, bottom array.
            Drawable right = getCompoundDrawables()[2];
            // The hit area runs from the icon's left edge to the view's right edge: in a 300 px
            // view with 16 px right padding and a 48 px icon, x from 236 up counts.
            if (right != null && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
                mRightListener.onDrawableRightClick(this);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
