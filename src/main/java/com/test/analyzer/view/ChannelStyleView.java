package com.test.analyzer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.test.analyzer.R;

/**
 * The 2.4 GHz / 5 GHz switch: holds the tv_2g and tv_5g labels and marks the chosen one.
 * is5G tells which band its owner shows.
 */
public class ChannelStyleView extends LinearLayout {
    public boolean is5G;

    public ChannelStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void select2G() {
        show(R.drawable.text_2g_bg_choose, R.drawable.text_5g_bg);
    }

    public void select5G() {
        show(R.drawable.text_2g_bg, R.drawable.text_5g_bg_choose);
    }

    private void show(int background2g, int background5g) {
        findViewById(R.id.tv_2g).setBackgroundResource(background2g);
        findViewById(R.id.tv_5g).setBackgroundResource(background5g);
    }
}
