/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app:
   the chart's description text; the stand-in charts do not draw it. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
