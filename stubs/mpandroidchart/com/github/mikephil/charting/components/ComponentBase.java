/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app:
   a part of a chart (axis, legend, description) that can be switched off. */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
