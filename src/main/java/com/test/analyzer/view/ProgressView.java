/*
 * Draws a grey track over the whole view and a fill over its left part in proportion to percent;
 * setPercent stores the value and asks for a redraw.
 */
package com.test.analyzer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar filled to a percentage.
 */
public class ProgressView extends View {
    private final Paint paint = new Paint();
    private int percent;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(int percent) {
        // Clamped to 0 to 100, so the fill never exceeds the view.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xFF00BCD4);
        // Float division: a width of 300 at 33 percent fills 99 px.
        canvas.drawRect(0, 0, getWidth() * percent / 100f, getHeight(), paint);
    }
}
