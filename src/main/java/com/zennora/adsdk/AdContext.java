package com.zennora.adsdk;

import com.zennora.adsdk.listener.AdListener;

/**
 * One ad request: the placement id, its render options and who hears of it.
 */
public class AdContext {
    private final String placementId;
    private final AdOptions options;
    private final AdListener listener;

    public AdContext(String placementId, AdOptions options, AdListener listener) {
        this.placementId = placementId;
        this.options = options;
        this.listener = listener;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdOptions getOptions() {
        return options;
    }

    public AdListener getListener() {
        return listener;
    }
}
