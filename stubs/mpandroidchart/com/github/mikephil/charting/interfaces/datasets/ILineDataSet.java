/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app:
   what a line chart reads from a line data set. */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    int getCircleColor(int index);

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    int getHighLightColor();

    DashPathEffect getDashPathEffectHighlight();
}
