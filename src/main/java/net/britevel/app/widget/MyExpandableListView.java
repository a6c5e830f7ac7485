/*
 * Expandable list that, on every measure pass, asks for as much height as its content needs
 * instead of the height its parent offers, and claims every touch gesture for itself.
 */
package net.britevel.app.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

public class MyExpandableListView extends ExpandableListView {


    public MyExpandableListView(Context context) {
        super(context);
    }

    public MyExpandableListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpandableListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The size is shifted right by two because a measure spec keeps its mode in the top two bits,
     * so the largest usable size fits in the remaining 30 bits.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure at full content height so all items are laid out
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * Returning true routes each gesture to this list's own onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // always intercept, children never get touch events
        return true;
    }




}
