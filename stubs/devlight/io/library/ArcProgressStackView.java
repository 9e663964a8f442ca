// Stand-in for devlight's ArcProgressStackView: only the members this app calls; draws stacked 270-degree progress arcs.
package devlight.io.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class ArcProgressStackView extends View {
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    public static class Model {
        private final String title;
        private float progress;
        private final int bgColor;
        private int color;

        public Model(String title, float progress, int bgColor, int color) {
            this.title = title;
            this.progress = progress;
            this.bgColor = bgColor;
            this.color = color;
        }

        /** Sets progress (0..100). */
        public void setProgress(float progress) {
            this.progress = Math.max(0f, Math.min(100f, progress));
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getTitle() {
            return title;
        }

        public float getProgress() {
            return progress;
        }

        public int getBgColor() {
            return bgColor;
        }

        public int getColor() {
            return color;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ArrayList<Model> models = new ArrayList<Model>();

    public ArcProgressStackView(Context context) {
        this(context, null);
    }

    public ArcProgressStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    public void setModels(ArrayList<Model> models) {
        this.models = models == null ? new ArrayList<Model>() : models;
        invalidate();
    }

    public ArrayList<Model> getModels() {
        return models;
    }

    /** Redraws the models' progress. */
    public void animateProgress() {
        // Here this only redraws at once with the current values; the library's view instead
        // animates each model's arc towards its new progress.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0 || models.isEmpty()) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float stroke = size / 2f / (models.size() * 1.5f + 1f);
        paint.setStrokeWidth(stroke);
        float radius = size / 2f - stroke / 2f;
        // Each model gets just its background arc and progress arc; titles and progress text are
        // never drawn in this stub, unlike the library's view.
        for (Model m : models) {
            if (radius <= 0) {
                break;
            }
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setColor(m.getBgColor());
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, paint);
            paint.setColor(m.getColor());
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * m.getProgress() / 100f, false, paint);
            radius -= stroke * 1.5f;
        }
    }
}
