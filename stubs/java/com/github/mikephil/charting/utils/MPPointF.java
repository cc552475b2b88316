// Stand-in for MPAndroidChart 3.0.x (not served): a point with float coordinates (offsets of icons and markers).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
