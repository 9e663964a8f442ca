// Stand-in for MPAndroidChart's YAxis: enable flag plus an optional fixed minimum.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean minimumSet;
    private float minimum;

    public void setAxisMinimum(float minimum) {
        this.minimum = minimum;
        this.minimumSet = true;
    }

    public boolean isAxisMinimumSet() {
        return minimumSet;
    }

    public float getAxisMinimum() {
        return minimum;
    }
}
