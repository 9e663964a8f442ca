// Stand-in for MPAndroidChart's Description: the app only passes null, so it is empty.
package com.github.mikephil.charting.components;

public class Description {
}
