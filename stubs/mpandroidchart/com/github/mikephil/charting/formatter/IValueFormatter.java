/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app:
   turns a drawn value into its text. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
