// Stand-in for MPAndroidChart's LineDataSet: only the members this app calls; a labelled, coloured list of entries.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private String label;
    private int color = 0xFF8CEAFF;
    private int highlightColor = 0xFFFFBB73;
    private int valueTextColor = 0xFF000000;
    private boolean drawCircles = true;
    private boolean highlightEnabled = true;
    private boolean drawValues = true;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Draw circles on points. */
    public void a(boolean enabled) {
        drawCircles = enabled;
    }

    /** Highlight enabled. */
    public void b(boolean enabled) {
        highlightEnabled = enabled;
    }

    /** Line colour. */
    public void b(int color) {
        this.color = color;
    }

    /** Highlight colour. */
    public void c(int color) {
        highlightColor = color;
    }

    /** Draw values. */
    public void c(boolean enabled) {
        drawValues = enabled;
    }

    /** Value text colour. */
    public void g(int color) {
        valueTextColor = color;
    }

    /** Sets the label. */
    public void a(String label) {
        this.label = label;
    }

    /** Removes the first entry; false when empty. */
    public boolean t() {
        if (entries.isEmpty()) {
            return false;
        }
        entries.remove(0);
        return true;
    }

    /** Adds an entry at the end. */
    public void d(Entry e) {
        entries.add(e);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public Mode getMode() {
        return mode;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public int getHighLightColor() {
        return highlightColor;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
