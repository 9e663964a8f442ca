package com.zennora.analyzer.test.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Calls its listener when a horizontal drag across it passes a third of its width: a drag to the
 * left is a left slide, to the right a right slide, each only when enabled.
 */
public class SildingFinishLayout extends FrameLayout {
    private final int touchSlop;
    private boolean enableLeftSlide;
    private boolean enableRightSlide;
    private OnSlideFinishListener listener;
    private float downX;

    public interface OnSlideFinishListener {
        void onLeftSlideFinish();

        void onRightSlideFinish();
    }

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableLeftSildeEvent(boolean enable) {
        enableLeftSlide = enable;
    }

    public void setEnableRightSildeEvent(boolean enable) {
        enableRightSlide = enable;
    }

    public void setOnSildingFinishListener(OnSlideFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A child may take the touch until it moves sideways past the slop.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (listener != null && Math.abs(dx) > getWidth() / 3f) {
                    if (dx < 0 && enableLeftSlide) {
                        listener.onLeftSlideFinish();
                    } else if (dx > 0 && enableRightSlide) {
                        listener.onRightSlideFinish();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
