// Stand-in for MPAndroidChart's LineData: holds the data sets and their overall x/y bounds.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> sets;
    private float xMin, xMax, yMin, yMax;

    public LineData(LineDataSet... sets) {
        this.sets = new ArrayList<LineDataSet>(Arrays.asList(sets));
        notifyDataChanged();
    }

    /** Data changed: recompute x/y min and max over all sets. */
    public void notifyDataChanged() {
        boolean any = false;
        for (LineDataSet set : sets) {
            for (Entry e : set.getEntries()) {
                if (!any) {
                    xMin = xMax = e.getX();
                    yMin = yMax = e.getY();
                    any = true;
                } else {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        // With no entries this stub sets all four bounds to 0, unlike MPAndroidChart, which leaves
        // each min at Float.MAX_VALUE and each max at -Float.MAX_VALUE.
        if (!any) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }

    public List<LineDataSet> getDataSets() {
        return sets;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
