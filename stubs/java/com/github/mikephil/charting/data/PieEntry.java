// Stand-in for MPAndroidChart 3.0.x (not served): one slice of a pie; its value is kept as the entry's y.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
