// Stand-in for MPAndroidChart's Legend: stores the settings the app uses; the chart draws it.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    private boolean wordWrap;
    private float textSizeDp = 10f;
    private float formSize = 8f;
    private LegendHorizontalAlignment alignment = LegendHorizontalAlignment.LEFT;

    /** Word wrapping is stored only. */
    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        textSizeDp = size;
    }

    /** Form (colour square) size. */
    public void setFormSize(float size) {
        formSize = size;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.alignment = alignment;
    }

    public boolean isWordWrapEnabled() {
        return wordWrap;
    }

    public float getTextSize() {
        return textSizeDp;
    }

    public float getFormSize() {
        return formSize;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return alignment;
    }
}
