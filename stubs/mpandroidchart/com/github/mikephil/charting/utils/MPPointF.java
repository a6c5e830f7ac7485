/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app:
   a point with float coordinates. */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
