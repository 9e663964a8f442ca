package com.zennora.adsdk.facebook.api;

import com.zennora.adsdk.AdContext;

/**
 * One ad network's loader: given an AdContext, loads and renders an ad for it.
 */
public interface AdClient {
    void setAdContext(AdContext adContext);

    void loadAd();
}
