/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app:
   shows a value with one decimal and a percent sign, e.g. 12.5 as "12.5 %". */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

public class PercentFormatter implements IValueFormatter, IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return Utils.formatNumber(value, 1, true) + " %";
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return Utils.formatNumber(value, 1, true) + " %";
    }
}
