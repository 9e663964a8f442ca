// Stand-in for MPAndroidChart's XAxis: only the enable flag the app sets.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
