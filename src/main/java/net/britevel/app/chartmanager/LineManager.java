/*
 * Applies one fixed look to an MPAndroidChart line chart and its data set through static helpers.
 * initSingleLineChart styles the chart, then the data set, then redraws. Neither step attaches the
 * data set, so the caller must still put it into the chart's data. The line name is kept in a
 * static field shared by every caller.
 */
package net.britevel.app.chartmanager;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;

import net.britevel.app.constant.DateRangeType;

public class LineManager {

    private static String lineName;

    /**
     * 初始化数据配置
     *
     * @param mLineChart line
     */
    private static void initDataStyle(LineChart mLineChart) {
        mLineChart.getDescription().setEnabled(false);
        // touch gestures
        mLineChart.setTouchEnabled(true);
        // 禁止缩放
        mLineChart.setScaleXEnabled(false);
        mLineChart.setScaleYEnabled(false);
        // dragging
        mLineChart.setDragEnabled(true);

        //disable legend
        Legend mLegend = mLineChart.getLegend();
        mLegend.setForm(Legend.LegendForm.NONE);
        mLegend.setDrawInside(false);
        mLegend.setEnabled(false);

        //Xcoordinate
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setEnabled(true);
        // Every chart styled here starts with today's hour labels; charts for other ranges must
        // replace this formatter afterwards.
        xAxis.setValueFormatter(new DateIndexAxisValueFormatter(DateRangeType.TYPE_TODAY));
        xAxis.setDrawAxisLine(true);
        xAxis.setGridColor(Color.parseColor("#EFEFEF"));
        xAxis.setGridLineWidth(0.5f);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(Color.parseColor("#1B88EE"));

        //Yleft
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Pins the left axis to start at zero, so values below zero fall outside the visible
        // range.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGridColor(Color.parseColor("#EFEFEF"));
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(Color.parseColor("#1B88EE"));

        //Yright
        YAxis rightAxis = mLineChart.getAxisRight();
        // Only the left axis shows labels.
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(Color.parseColor("#EFEFEF"));
        rightAxis.setGridLineWidth(1f);

        // Both axes animate over 1000 ms with linear easing, so points rise while the line sweeps
        // in from the left.
        mLineChart.animateY(1000, Easing.EasingOption.Linear);//Y轴动画
        mLineChart.animateX(1000, Easing.EasingOption.Linear);//X轴动画

        mLineChart.setNoDataText("暂无数据~");
    }


    /**
     * line 数据配置
     *
     * @param mLineDataSet line
     */
    public static void initLineDataSetConfig(LineDataSet mLineDataSet) {

        //line颜色
        mLineDataSet.setColor(Color.parseColor("#FFB118"));

//line shape and icon
        mLineDataSet.setDrawIcons(true);//线添加icon


//value（数值）settings
        mLineDataSet.setDrawValues(false);

//circle （点）settings
        mLineDataSet.setDrawCircles(true);
        mLineDataSet.setHighlightEnabled(true);//false 禁用标记
        mLineDataSet.setHighLightColor(Color.parseColor("#626870"));//高亮的线的颜色设置
        // The highlight guide line is dashed with 10 units drawn and 5 skipped, starting at phase
        // 0.
        mLineDataSet.enableDashedHighlightLine(10f, 5f, 0f);//将高亮引导线设置为虚线
        mLineDataSet.setCircleColor(Color.parseColor("#999999"));//圆点颜色
        mLineDataSet.setCircleRadius(1.5f);//点的大小

        mLineDataSet.setLineWidth(1f);//线条大小
        mLineDataSet.setDrawCircleHole(true);
        mLineDataSet.setValueTextSize(9f);//文字大小
        mLineDataSet.setFormLineWidth(1f);//线条大小
        // The legend form uses the same 10-on, 5-off dash pattern as the highlight line.
        mLineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        mLineDataSet.setFormSize(15.f);

        // The fill colour takes effect only when filling is enabled, which this method does not
        // do.
        mLineDataSet.setFillColor(Color.BLACK);

    }

    /**
     * Line配置
     *
     * @param mLineChart   linechart
     * @param mLineDataSet datas
     */
    public static void initSingleLineChart(LineChart mLineChart, LineDataSet mLineDataSet) {

        initDataStyle(mLineChart);

        initLineDataSetConfig(mLineDataSet);

        // Redraws so the new settings show at once.
        mLineChart.invalidate();

    }

    /**
     * Stores into a static field, so the latest call wins for every chart in the process.
     */
    public static void setLineName(String lineName) {
        LineManager.lineName = lineName;
    }


}
