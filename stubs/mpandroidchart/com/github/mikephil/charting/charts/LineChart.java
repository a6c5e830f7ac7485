/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app:
   a line chart view. It draws the grid, axes and their labels, each data set as a polyline with its
   circles, and the selected point with the marker; a tap or drag selects the nearest point. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Each draw calls computeLayout to rebuild the content rectangle and the value ranges, then draws
 * the y axes, the x labels, the lines with their circles and values, and the highlights, in that
 * order. Touch handling maps touches through the rectangle and ranges kept from the last draw.
 * Unlike MPAndroidChart, it cannot pan or pinch-zoom. A tap picks the point nearest in x and
 * ignores the touch's height, while MPAndroidChart also weighs the y distance when choosing
 * between data sets.
 */
public class LineChart extends Chart<LineData> {

    private static final int LABEL_COUNT = 6;

    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;

    /** Drawing area and value ranges of the last draw, used to map touches to entries. */
    private final RectF mContent = new RectF();
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private boolean mLaidOut;
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /**
     * Stored only: this stub has no pinch zoom, while in MPAndroidChart these flags allow zooming
     * along each axis.
     */
    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    private float xToPx(float x) {
        if (mXMax == mXMin) {
            return mContent.centerX();
        }
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float yToPx(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    private String yLabel(YAxis axis, int i) {
        // Six labels split the range evenly, so they need not be round numbers: data from 0 to 10
        // gets a top of 11 and the labels 0, 2.2, 4.4, 6.6, 8.8 and 11. MPAndroidChart picks
        // rounded label intervals instead.
        float value = mYMin + i * (mYMax - mYMin) / (LABEL_COUNT - 1);
        return axis.getValueFormatter().getFormattedValue(value, axis);
    }

    private float widestYLabel(YAxis axis) {
        float widest = 0f;
        for (int i = 0; i < LABEL_COUNT; i++) {
            widest = Math.max(widest, mTextPaint.measureText(yLabel(axis, i)));
        }
        return widest;
    }

    private void computeLayout() {
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        // Both axes share one y range, built from the data and only the left axis's custom
        // minimum, and only the top gets 10% room. MPAndroidChart gives each axis its own range
        // from its own data sets and bounds, with 10% space at both the top and the bottom by
        // default.
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mData.getYMin();
        mYMax = Math.max(mData.getYMax(), mYMin);
        float range = mYMax - mYMin;
        // room above the highest point; a flat line gets a span of 1
        mYMax += range == 0f ? 1f : range * 0.1f;

        float textHeight = mTextPaint.getFontSpacing();
        float left = getPaddingLeft() + dp(mExtraLeftOffset) + dp(4f);
        float right = getWidth() - getPaddingRight() - dp(mExtraRightOffset) - dp(8f);
        float top = getPaddingTop() + dp(mExtraTopOffset) + dp(8f);
        float bottom = getHeight() - getPaddingBottom() - dp(mExtraBottomOffset) - dp(4f);
        if (mAxisLeft.isEnabled()) {
            left += widestYLabel(mAxisLeft) + dp(4f);
        }
        if (mAxisRight.isEnabled()) {
            right -= widestYLabel(mAxisRight) + dp(4f);
        }
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= textHeight + dp(4f);
            } else {
                top += textHeight + dp(4f);
            }
        }
        mContent.set(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));
        mLaidOut = true;
    }

    private void setLinePaint(AxisBase axis, boolean grid) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setColor(grid ? axis.getGridColor() : axis.getAxisLineColor());
        mPaint.setStrokeWidth(dp(grid ? axis.getGridLineWidth() : axis.getAxisLineWidth()));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeLayout();
        float textHeight = mTextPaint.getFontSpacing();

        // y axes: grid lines, labels and axis lines
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);

        // x axis: one label per whole x, thinned to about LABEL_COUNT labels
        int first = (int) Math.ceil(mXMin);
        int last = (int) Math.floor(mXMax);
        int step = Math.max(1, (int) Math.ceil((last - first + 1) / (float) LABEL_COUNT));
        IAxisValueFormatter xFormatter = mXAxis.getValueFormatter();
        boolean bottomLabels = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        for (int x = first; x <= last; x += step) {
            float px = xToPx(x);
            if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
                setLinePaint(mXAxis, true);
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            }
            if (mXAxis.isEnabled()) {
                String label = xFormatter.getFormattedValue(x, mXAxis);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                float py = bottomLabels ? mContent.bottom + dp(2f) + textHeight : mContent.top - dp(4f);
                canvas.drawText(label == null ? "" : label, px, py, mTextPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            setLinePaint(mXAxis, false);
            float py = bottomLabels ? mContent.bottom : mContent.top;
            canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
        }

        // lines, circles and values
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            ILineDataSet set = mData.getDataSetByIndex(d);
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(xToPx(e.getX()), yToPx(e.getY()));
                } else {
                    path.lineTo(xToPx(e.getX()), yToPx(e.getY()));
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(null);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mPaint);

            IValueFormatter valueFormatter = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = xToPx(e.getX());
                float py = yToPx(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()), mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(px, py, dp(set.getCircleRadius()) / 2f, mPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    mValuePaint.setColor(set.getValueTextColor());
                    mValuePaint.setTextSize(dp(set.getValueTextSize()));
                    mValuePaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(valueFormatter.getFormattedValue(e.getY(), e, d), px, py - dp(5f), mValuePaint);
                }
            }
        }

        drawHighlights(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        for (int i = 0; i < LABEL_COUNT; i++) {
            float value = mYMin + i * (mYMax - mYMin) / (LABEL_COUNT - 1);
            float py = yToPx(value);
            if (axis.isDrawGridLinesEnabled()) {
                setLinePaint(axis, true);
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            }
            mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float px = left ? mContent.left - dp(4f) : mContent.right + dp(4f);
            canvas.drawText(yLabel(axis, i), px, py + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            setLinePaint(axis, false);
            float px = left ? mContent.left : mContent.right;
            canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = entryAt(set, h.getX());
            if (e == null) {
                continue;
            }
            float px = xToPx(e.getX());
            float py = yToPx(e.getY());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getHighLightColor());
            mPaint.setStrokeWidth(dp(0.5f));
            mPaint.setPathEffect(set.getDashPathEffectHighlight());
            canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            mPaint.setPathEffect(null);
            if (mMarker != null) {
                mMarker.refreshContent(e, h);
                mMarker.draw(canvas, px, py);
            }
        }
    }

    private static Entry entryAt(ILineDataSet set, float x) {
        Entry found = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (found == null || Math.abs(e.getX() - x) < Math.abs(found.getX() - x)) {
                found = e;
            }
        }
        return found;
    }

    /** The entry drawn nearest to the touched x, over all data sets. */
    private Highlight highlightAt(float touchX) {
        Highlight nearest = null;
        float best = Float.MAX_VALUE;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            ILineDataSet set = mData.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(xToPx(e.getX()) - touchX);
                if (distance < best) {
                    best = distance;
                    nearest = new Highlight(e.getX(), e.getY(), d);
                }
            }
        }
        return nearest;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mData.getEntryCount() == 0 || !mLaidOut) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled) {
                    select(highlightAt(event.getX()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mHighLightPerTapEnabled) {
                    select(highlightAt(event.getX()));
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(Highlight h) {
        highlightValues(h == null ? null : new Highlight[]{h});
    }
}
