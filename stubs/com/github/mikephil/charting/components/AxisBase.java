// Stand-in for MPAndroidChart's AxisBase: only the enable flag the app sets.
package com.github.mikephil.charting.components;

public class AxisBase {
    private boolean enabled = true;

    /** Enables or disables drawing of this axis. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
