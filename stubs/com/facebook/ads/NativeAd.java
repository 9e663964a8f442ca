// Stand-in for Facebook Audience Network's NativeAd: never contacts a server; only ads given via setTestAd are delivered.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAd implements Ad {
    private static final Map<String, String[]> TEST_ADS = new HashMap<String, String[]>();

    private final Context context;
    private final String placementId;
    private NativeAdListener listener;
    private String[] loaded;
    private final List<View> registered = new ArrayList<View>();

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /** Gives an ad for a placement (a null headline removes it). Only tests or a run's own code call this. */
    public static void setTestAd(String placementId, String headline, String body, String callToAction) {
        synchronized (TEST_ADS) {
            if (headline == null) {
                TEST_ADS.remove(placementId);
            } else {
                TEST_ADS.put(placementId, new String[] {headline, body, callToAction});
            }
        }
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Load: answers on the main looper with the given ad, or "No fill". */
    public void loadAd() {
        final String[] ad;
        synchronized (TEST_ADS) {
            ad = TEST_ADS.get(placementId);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = ad;
                if (listener == null) {
                    return;
                }
                if (ad != null) {
                    // Only onAdLoaded or onError is ever called; unlike the SDK, this stub never
                    // calls onLoggingImpression or onMediaDownloaded.
                    listener.onAdLoaded(NativeAd.this);
                } else {
                    listener.onError(NativeAd.this, new AdError(1001, "No fill"));
                }
            }
        });
    }

    public void unregisterView() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered.clear();
    }

    public String getAdHeadline() {
        return loaded == null ? null : loaded[0];
    }

    public String getAdBodyText() {
        return loaded == null ? null : loaded[1];
    }

    public String getAdCallToAction() {
        return loaded == null ? null : loaded[2];
    }

    /**
     * The container, media and icon views are ignored; the SDK fills the media and icon views with
     * the ad's content and tracks impressions, while this stub only wires click listeners.
     */
    public void registerViewForInteraction(View container, MediaView mediaView, AdIconView iconView,
            List<View> clickableViews) {
        unregisterView();
        if (clickableViews == null) {
            return;
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        };
        for (View view : clickableViews) {
            view.setOnClickListener(click);
            registered.add(view);
        }
    }
}
