/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app:
   what a pie chart reads from a pie data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {

    float getSliceSpace();

    float getSelectionShift();
}
