/*
 * Carries the settings for rendering one ad: the context and container it goes into, which
 * WiFiADModel layout to use, and three switches. Everything is fixed at construction except
 * autoRender, which starts true and is the only field with a setter.
 */
package com.zennora.adsdk;

import android.content.Context;
import android.view.ViewGroup;

import com.zennora.adsdk.consts.WiFiADModel;

/**
 * Where and how an ad is rendered: the container, the layout model, and the render switches.
 */
public class AdOptions {
    private final Context context;
    /**
     * The view group the ad is rendered into, held for as long as these options live.
     */
    private final ViewGroup container;
    private final WiFiADModel adModel;
    private boolean autoRender = true;
    private final boolean lightAnimEnabled;
    private final boolean allClickable;

    /**
     * Nothing is checked here, so null arguments pass through unchanged to whoever reads the
     * getters.
     */
    public AdOptions(Context context, ViewGroup container, WiFiADModel adModel, boolean lightAnimEnabled, boolean allClickable) {
        this.context = context;
        this.container = container;
        this.adModel = adModel;
        this.lightAnimEnabled = lightAnimEnabled;
        this.allClickable = allClickable;
    }

    public Context getContext() {
        return context;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public WiFiADModel getAdModel() {
        return adModel;
    }

    public boolean isAutoRender() {
        return autoRender;
    }

    public void setAutoRender(boolean autoRender) {
        this.autoRender = autoRender;
    }

    public boolean isLightAnimEnabled() {
        return lightAnimEnabled;
    }

    public boolean isAllClickable() {
        return allClickable;
    }
}
