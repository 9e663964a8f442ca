package com.zennora.adsdk.listener;

/**
 * Ad events; override the ones needed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
