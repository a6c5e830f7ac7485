/*
 * Draws a vertical wheel of strings from three pieces of state: the list, a starting index and a
 * pixel offset from that index. Both drawing and selection are derived from this state, so every
 * change needs only invalidate. Touch goes through a GestureDetector: a drag changes the offset in
 * place, while a fling or a tap on another row starts a java.util.Timer task every 10 ms. Fields
 * are package-private, and getSelectItem and b take the view as an argument, so the tasks and
 * handler in this package can read and change the state. At most one timer runs: every new start,
 * new data, position change or touch-down cancels the previous one.
 */
package net.britevel.app.date.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 滚轮选择控件。每行高 l * h（行距倍数乘文字高度），totalScrollY 是相对初始项 positon 的滚动距离，
 * 选中项 = positon + round(totalScrollY / 行高)。
 * 拖动直接改变 totalScrollY；快速滑动交给 LoopTimerTask 减速滚动；点击其它行交给 MyTimerTask
 * 滚到该行。滚动停下后（消息 2000）对齐到最近的一行，再（消息 3000）通过 LoopRunnable 把选中项交给 loopListener。
 */
public class LoopView extends View {

    /** 选中项回调 */
    public interface LoopListener {
        void onItemSelect(int item);
    }

    /** 可见行数 */
    private static final int ITEMS_VISIBLE = 5;

    /**
     * Replaced by a copy on each setArrayList, so callers' lists are never changed or watched.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    /** 是否首尾相接循环滚动 */
    boolean isLoop = false;
    /** 初始选中项 */
    int positon;
    /** 相对初始项的滚动距离（px） */
    int totalScrollY;
    /** 行距倍数 */
    float l = 2.0f;
    /** 文字高度（px） */
    float h;
    Handler handler;
    LoopListener loopListener;

    private Timer mTimer;
    /**
     * The sub-pixel part of the drag not yet applied to totalScrollY; it is reset on each
     * touch-down.
     */
    private float mDragRemainder;
    private final GestureDetector gestureDetector;
    private final Paint paintOuter;
    private final Paint paintCenter;
    private final Paint paintLine;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new MessageHandler(this);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOuter.setColor(0xFFAFAFAF);
        paintOuter.setTextSize(textSize);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCenter.setColor(0xFF313131);
        paintCenter.setTextSize(textSize);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(0xFFD5D5D5);
        // At least 1 px. Example: 16 sp at density 3 is 48 px, giving a 3 px line; at density 0.75
        // it is 12 px, giving 0.75, which is raised to 1.
        paintLine.setStrokeWidth(Math.max(1f, textSize / 16f));
        // Example: if descent minus ascent measures 56.3 px, h becomes 57 px, a row becomes 114 px
        // (l = 2), and the measured height becomes 570 px (5 rows).
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // 字体度量取不到时按字号计
        h = (float) Math.ceil(Math.max(fm.descent - fm.ascent, textSize));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true marks the down event as handled, so the touch-up fallback in
                // onTouchEvent only sees the later events.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // 不足 1px 的部分留到下一次，拖动距离不因取整而丢失
                float target = totalScrollY + distanceY + mDragRemainder;
                int scrollY = Math.round(target);
                mDragRemainder = target - scrollY;
                // Example for the clamp: positon 2, five items and 114 px rows limit a non-looping
                // scroll to the range -228 to 228.
                totalScrollY = clampScroll(scrollY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Cancels any running task first, so only one task drives the offset; the velocity
                // and the timer itself are passed to the new task.
                cancelTimer();
                mTimer = new Timer();
                mTimer.schedule(new LoopTimerTask(LoopView.this, velocityY, mTimer), 0L, 10L);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Example: tapping y = 400 in a 570 px view with 114 px rows gives round(115 /
                // 114) = 1, one row below the selection.
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                // Returning false leaves the touch-up unhandled, so onTouchEvent calls b: a tap on
                // the center row or on an empty wheel just settles and reports the selection.
                if (rows == 0 || arrayList.isEmpty()) {
                    return false;
                }
                int target = getSelectItem(LoopView.this) + rows;
                // Without looping, a tap beyond the first or last item only settles, like a tap on
                // the center.
                if (!isLoop && (target < 0 || target >= arrayList.size())) {
                    return false;
                }
                cancelTimer();
                // Snapping first makes the task start from a whole row, so it moves exactly the
                // tapped number of rows.
                align();
                mTimer = new Timer();
                mTimer.schedule(new MyTimerTask(LoopView.this, target, mTimer), 0L, 10L);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    /** 设置数据，滚动位置回到初始项 */
    public void setArrayList(List<String> list) {
        // Stops any scroll still running on the old data before the list is swapped.
        cancelTimer();
        arrayList = new ArrayList<>(list);
        totalScrollY = 0;
        // Keeps positon valid for the new size. Example: positon 4 with three new items becomes 2,
        // and an empty list gives 0.
        if (positon >= arrayList.size()) {
            positon = Math.max(0, arrayList.size() - 1);
        }
        invalidate();
    }

    /** 设置初始选中项 */
    public void setPosition(int position) {
        cancelTimer();
        // Example: -3 becomes 0, and 9 with five items becomes 4.
        positon = arrayList.isEmpty() ? 0 : Math.max(0, Math.min(position, arrayList.size() - 1));
        totalScrollY = 0;
        invalidate();
    }

    public void setListener(LoopListener listener) {
        loopListener = listener;
    }

    /** 当前选中项，无数据时为 -1 */
    public int getSelectedItem() {
        return getSelectItem(this);
    }

    /** 当前选中的文字，无数据时为 "" */
    public String getSelectedText() {
        int item = getSelectItem(this);
        return item < 0 ? "" : arrayList.get(item);
    }

    static int getSelectItem(LoopView loopView) {
        int size = loopView.arrayList.size();
        if (size == 0) return -1;
        // Example: positon 2 and 114 px rows: 170 px gives round(1.49) = 1, index 3; 171 px gives
        // round(1.5) = 2, index 4.
        int index = loopView.positon + Math.round(loopView.totalScrollY / loopView.itemHeight());
        if (loopView.isLoop) {
            // In Java, % keeps the sign, so -1 % 5 is -1; adding size wraps it to 4, the last
            // item.
            index %= size;
            if (index < 0) index += size;
        } else {
            index = Math.max(0, Math.min(index, size - 1));
        }
        return index;
    }

    /** 滚动停止：对齐到最近的一行，然后通知选中项 */
    static void b(LoopView loopView) {
        // The timer is cancelled before snapping, so no task can move the offset after it has been
        // aligned.
        loopView.cancelTimer();
        loopView.align();
        loopView.handler.sendEmptyMessage(3000);
    }

    private void align() {
        float itemHeight = itemHeight();
        // Snaps to the nearest whole row and then clamps. Example: 170 px with 114 px rows gives 1
        // row, so 114 px.
        int rows = Math.round(totalScrollY / itemHeight);
        totalScrollY = clampScroll(Math.round(rows * itemHeight));
        invalidate();
    }

    /** 把选中项交给 loopListener */
    final void c() {
        // Nothing is posted without a listener; with one, LoopRunnable runs on the handler 200 ms
        // later.
        if (loopListener != null) {
            handler.postDelayed(new LoopRunnable(this), 200L);
        }
    }

    private float itemHeight() {
        return l * h;
    }

    private int clampScroll(int scrollY) {
        // A looping wheel has no limits, and an empty wheel always has offset 0.
        if (isLoop || arrayList.isEmpty()) return isLoop ? scrollY : 0;
        // The limits put the first item (min) or the last item (max) on the center row; the int
        // cast truncates toward zero.
        int min = (int) (-positon * itemHeight());
        int max = (int) ((arrayList.size() - 1 - positon) * itemHeight());
        return Math.max(min, Math.min(scrollY, max));
    }

    private void cancelTimer() {
        if (mTimer != null) {
            // Timer.cancel stops future runs, though a run already in progress finishes; nulling
            // the field makes a repeated cancel do nothing.
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for exactly five rows of height and lets resolveSize fit that to the parent's
        // constraint; the width is whatever the spec gives.
        int height = (int) (itemHeight() * ITEMS_VISIBLE);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // These two lines frame the center row, which is the selected one.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paintLine);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paintLine);
        int size = arrayList.size();
        if (size == 0) return;
        int scrollY = totalScrollY;
        // floor keeps remainder in the range 0 up to one row, even for negative offsets. Example:
        // -50 px with 114 px rows gives baseRows -1 and remainder 64.
        int baseRows = (int) Math.floor(scrollY / itemHeight);
        float remainder = scrollY - baseRows * itemHeight;
        int baseIndex = positon + baseRows;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Shifts the text baseline so each row's text is centered vertically on y.
        float baselineOffset = -(fm.ascent + fm.descent) / 2f;
        // half is 3, so k runs from -3 to 4 and also draws rows that are only partly visible while
        // scrolling.
        int half = ITEMS_VISIBLE / 2 + 1;
        for (int k = -half; k <= half + 1; k++) {
            int index = baseIndex + k;
            if (isLoop) {
                index %= size;
                if (index < 0) index += size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + k * itemHeight - remainder;
            // Only the row within half a row height of the center uses the dark center paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? paintCenter : paintOuter;
            canvas.drawText(arrayList.get(index), centerX, y + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touching the wheel stops a fling or a tap scroll at once, and the drag starts without
        // any leftover fraction.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cancelTimer();
            mDragRemainder = 0;
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A drag that ends without a fling is left unhandled here, so the wheel settles and
        // reports; a fling returns true and skips this call.
        if (!handled && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            b(this);
        }
        // Always true, so the view keeps receiving every event of the gesture.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer task once the view leaves the window.
        cancelTimer();
    }
}
