// Stand-in for Facebook Audience Network's AdChoicesView: shows a small "AdChoices" label.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdChoicesView extends LinearLayout {
    public AdChoicesView(Context context) {
        this(context, (AttributeSet) null);
    }

    public AdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText("AdChoices");
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
        addView(label);
    }

    /**
     * Ignores the ad and the expandable flag; the SDK's view shows the AdChoices icon and
     * information for that ad.
     */
    public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
        this(context, (AttributeSet) null);
    }
}
