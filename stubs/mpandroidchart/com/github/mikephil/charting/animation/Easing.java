/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app:
   the easing names the charts' animate calls take. The stand-in charts do not animate. */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear,
        EaseInOutQuad
    }
}
