// Stand-in for MPAndroidChart's LineChart: only the members this app calls; draws its data sets as lines and a legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;
    private boolean touchEnabled = true;
    private boolean logEnabled;
    private Description description;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xFF444444);
    }

    /**
     * Only stores the flag and nothing reads it; in MPAndroidChart it turns off touch gestures
     * such as dragging and zooming.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Only stored; in MPAndroidChart this flag turns on its logging.
     */
    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Stored but never drawn, whereas MPAndroidChart draws the description text in a corner of the
     * chart.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    /** The data changed: recompute bounds and redraw. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        textPaint.setTextSize(legend.getTextSize() * density);
        float legendHeight = Math.max(textPaint.getTextSize(), legend.getFormSize()) + 8 * density;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float chartH = Math.max(1f, h - legendHeight);
        float bottom = top + chartH;
        float right = left + w;

        linePaint.setStrokeWidth(1f);
        linePaint.setColor(0xFF888888);
        // Axes are single plain lines here, with no labels or grid lines, both of which
        // MPAndroidChart draws by default.
        if (xAxis.isEnabled()) {
            canvas.drawLine(left, bottom, right, bottom, linePaint);
        }
        if (axisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, linePaint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(right, top, right, bottom, linePaint);
        }
        if (data == null) {
            return;
        }

        float xMin = data.getXMin();
        float xRange = data.getXMax() - xMin;
        // Only the left axis minimum is honoured; an axis maximum and any setting on the right
        // axis do not affect the scale, unlike in MPAndroidChart.
        float yMin = axisLeft.isAxisMinimumSet() ? axisLeft.getAxisMinimum() : data.getYMin();
        float yRange = data.getYMax() - yMin;
        if (xRange <= 0) {
            xRange = 1f;
        }
        if (yRange <= 0) {
            yRange = 1f;
        }
        linePaint.setStrokeWidth(2f * density);
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            path.reset();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float px = left + (e.getX() - xMin) / xRange * w;
                float py = bottom - (e.getY() - yMin) / yRange * chartH;
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    // Points are joined by straight segments only; the circles that MPAndroidChart
                    // draws at each entry by default are not drawn.
                    path.lineTo(px, py);
                }
            }
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);
        }

        // Legend: square of the set's colour, then its label, laid out horizontally.
        float form = legend.getFormSize();
        float gap = 4 * density;
        float total = 0f;
        for (LineDataSet set : data.getDataSets()) {
            total += form + gap + textPaint.measureText(labelOf(set)) + 2 * gap;
        }
        float x;
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x = left + (w - total) / 2f;
        } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = right - total;
        } else {
            x = left;
        }
        float centerY = bottom + legendHeight / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = centerY - (fm.ascent + fm.descent) / 2f;
        for (LineDataSet set : data.getDataSets()) {
            String label = labelOf(set);
            fillPaint.setColor(set.getColor());
            canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, fillPaint);
            x += form + gap;
            canvas.drawText(label, x, baseline, textPaint);
            x += textPaint.measureText(label) + 2 * gap;
        }
    }

    private static String labelOf(LineDataSet set) {
        return set.getLabel() == null ? "" : set.getLabel();
    }
}
