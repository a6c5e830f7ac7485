/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app:
   one slice of a pie; its value is the entry's y. */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
