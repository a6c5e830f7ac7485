/*
 * The first child is measured at the full width, and the rest are measured at the content's height
 * and laid in a row beyond the right edge. Scrolling the layout horizontally, up to the menus'
 * total width, reveals them. A touch becomes a drag once horizontal movement passes the touch
 * slop. While dragging, moves set scrollX directly; on release a Scroller takes over, and
 * computeScroll steps it frame by frame.
 */
package net.britevel.app.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单的列表项：第一个子 View 是内容，占满宽度；其余子 View 是菜单，依次排在内容右侧。
 * 向左滑动露出菜单，松手时滑过菜单宽度一半则展开，否则收起。close() 收起菜单，
 * setSwipeEnable(false) 后不能滑动。
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Drives the settle animation after release; close aborts it before jumping back to 0.
     */
    private final Scroller mScroller;
    private final int mTouchSlop;
    private boolean mSwipeEnable = true;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * Set when a horizontal drag starts in either touch method and cleared on release; while true,
     * moves scroll the view.
     */
    private boolean mDragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean enable) {
        mSwipeEnable = enable;
        if (!enable) {
            close();
        }
    }

    /** 收起菜单 */
    public void close() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // Jumps straight to closed with no animation.
        scrollTo(0, 0);
    }

    /**
     * Sums the measured widths of visible menu children, which is also the largest scrollX
     * allowed: menus of 80 and 120 px give 200.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            // The content gets exactly the layout's width, while its height follows the parent
            // spec.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
            // An unspecified width has no usable size, so the content's own width is taken
            // instead.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        // An exact parent height overrides the content's height, and the menus are sized to that
        // height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A menu with a fixed width gets exactly that width; MATCH_PARENT or WRAP_CONTENT
            // menus are measured unconstrained, at their preferred width.
            int childWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (getChildCount() == 0) return;
        // The content fills the visible area when scrollX is 0.
        getChildAt(0).layout(0, 0, width, height);
        int left = width;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // For a 360 px wide item with menus of 80 and 120 px, they sit at 360 to 440 and 440
            // to 560.
            child.layout(left, 0, left + child.getMeasuredWidth(), height);
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is recorded here because a child may consume the down, and then
                // onTouchEvent never sees it.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Takes the gesture only for a mostly horizontal move past the slop, so vertical
                // list scrolling and child clicks keep working.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    // Stops the parent, such as a scrolling list, from taking the rest of the
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // Claims the down so the moves and the up that follow arrive here.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float x = ev.getX();
                // This path checks only horizontal distance against the slop.
                if (!mDragging && Math.abs(x - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // Moving left raises scrollX, clamped to 0 through the menu width: scrollX 50
                    // and a 20 px move left gives 70.
                    int scrollX = (int) (getScrollX() + (mLastX - x));
                    scrollTo(Math.max(0, Math.min(scrollX, getMenuWidth())), 0);
                }
                mLastX = x;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mDragging) {
                    // Opens when more than half the menu shows: with a 200 px menu, 101 settles at
                    // 200 and 100 settles at 0.
                    int target = getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0;
                    mScroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
                    // Starts the redraw in which computeScroll advances the Scroller.
                    invalidate();
                    mDragging = false;
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // True while the Scroller is still moving; each step scrolls and requests another frame
        // until it finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
