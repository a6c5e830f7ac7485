/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app:
   a pie chart view. It draws each entry as a slice in its colour, the hole with its translucent
   ring, the values when the data set asks for them, and the center text with its spans. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * Fits the pie into the largest circle that the padding and extra offsets leave. It draws the
 * slices from the rotation angle, each sized by its entry's absolute value, then the hole and the
 * center text on top. Unlike MPAndroidChart, it never draws entry labels, the description or the
 * legend. It has no touch handling, so rotation and tap highlighting do nothing.
 */
public class PieChart extends Chart<PieData> {

    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private boolean mDrawCenterText = true;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mUsePercentValues = false;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private final RectF mCircleBox = new RectF();
    private final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /** Size in dp. */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = sizeDp;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /**
     * Stored only: this stub draws no entry labels, while MPAndroidChart draws each entry's label
     * on its slice by default.
     */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** When true the drawn values are each slice's percent of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float left = getPaddingLeft() + dp(mExtraLeftOffset);
        float top = getPaddingTop() + dp(mExtraTopOffset);
        float right = getWidth() - getPaddingRight() - dp(mExtraRightOffset);
        float bottom = getHeight() - getPaddingBottom() - dp(mExtraBottomOffset);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        IPieDataSet set = mData.getDataSet();
        if (set != null) {
            float total = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                total += Math.abs(set.getEntryForIndex(i).getValue());
            }
            if (total > 0f) {
                drawSlices(canvas, set, total, cx, cy, radius);
            }
        }

        if (mDrawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        }

        if (mDrawCenterText && mCenterText.length() > 0) {
            float boxWidth = (mDrawHole ? radius * mHoleRadiusPercent / 100f : radius) * 2f * 0.9f;
            if (boxWidth >= 1f) {
                mCenterTextPaint.setColor(Color.BLACK);
                mCenterTextPaint.setTextSize(dp(mCenterTextSize));
                StaticLayout layout = new StaticLayout(mCenterText, mCenterTextPaint, (int) boxWidth,
                        Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
                int saveId = canvas.save();
                canvas.translate(cx - boxWidth / 2f, cy - layout.getHeight() / 2f);
                layout.draw(canvas);
                canvas.restoreToCount(saveId);
            }
        }
    }

    private void drawSlices(Canvas canvas, IPieDataSet set, float total, float cx, float cy, float radius) {
        float angle = mRotationAngle;
        IValueFormatter formatter = set.getValueFormatter();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mCircleBox, angle, sweep, true, mPaint);

            if (set.isDrawValuesEnabled() && sweep > 0f) {
                // the value sits halfway across the ring (or the pie when there is no hole)
                float inner = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
                float r = (inner + radius) / 2f;
                double mid = Math.toRadians(angle + sweep / 2f);
                float value = mUsePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(formatter.getFormattedValue(value, e, 0),
                        cx + (float) (r * Math.cos(mid)), cy + (float) (r * Math.sin(mid)), mTextPaint);
                mTextPaint.setColor(Color.DKGRAY);
                mTextPaint.setTextSize(dp(10f));
            }
            angle += sweep;
        }
    }
}
