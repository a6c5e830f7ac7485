/*
 * Configures MPAndroidChart pie charts through static helpers and builds styled centre text.
 * initPieChart applies the chart style, then the data-set style, then redraws; the data set itself
 * is not attached here.
 */
package net.britevel.app.chartmanager;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.MPPointF;

public class PieManager {

    /**
     * Characters before start are drawn grey at 1.2 times size, and the rest at 1.3 times size in
     * normal style. For "Sales 120" with start 6, the word is grey and the number larger. start
     * must lie between 0 and the text length, or setSpan throws.
     */
    public static SpannableString generateCenterSpannableText(String value, int start) {

        SpannableString s = new SpannableString(value);
        s.setSpan(new RelativeSizeSpan(1.2f), 0, start, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, start, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), start, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.3f), start, s.length(), 0);
        return s;
    }

    /**
     * 初始化数据配置
     *
     * @param mPieChart pie
     */
    public static void initDataStyle(PieChart mPieChart) {
        // Slices show raw values, not percentages.
        mPieChart.setUsePercentValues(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);

        mPieChart.setDrawEntryLabels(false);
        mPieChart.setDrawSliceText(false);

        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        mPieChart.setCenterTextSize(10f);

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);

        // The hole covers 58% of the radius and the translucent ring reaches 61%, leaving a 3%
        // band drawn white at alpha 110 of 255.
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(61f);

        mPieChart.setDrawCenterText(true);

        mPieChart.setRotationAngle(0);

        mPieChart.setRotationEnabled(true);//允许旋转
        mPieChart.setHighlightPerTapEnabled(true);

        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);//动画

        // Passing null clears any highlighted slice.
        mPieChart.highlightValues(null);//标注

        mPieChart.getLegend().setEnabled(false);//legend

        mPieChart.invalidate();

        mPieChart.setNoDataText("暂无数据~");

    }

    /**
     * pie 数据配置
     *
     * @param mPieDataSet pie
     */
    public static void initLineDataSetConfig(PieDataSet mPieDataSet) {

        mPieDataSet.setDrawIcons(false);

        // Slices touch with no gap between them.
        mPieDataSet.setSliceSpace(0f);

        mPieDataSet.setIconsOffset(new MPPointF(0, 40));
        // A tapped slice moves 2 units outward.
        mPieDataSet.setSelectionShift(2f);

        mPieDataSet.setDrawValues(false);


    }

    public static void initPieChart(PieChart mPieChart, PieDataSet mPieDataSet) {

        initDataStyle(mPieChart);

        initLineDataSetConfig(mPieDataSet);

        mPieChart.invalidate();
    }

}
