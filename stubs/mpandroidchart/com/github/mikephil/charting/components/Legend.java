/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app:
   the chart's legend settings; the stand-in charts do not draw a legend. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE,
        SQUARE
    }

    private LegendForm mForm = LegendForm.SQUARE;
    private boolean mDrawInside = false;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }
}
