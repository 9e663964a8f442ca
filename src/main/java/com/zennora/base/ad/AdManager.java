/*
 * A single shared instance. loadAd builds a new ad client on each call and gives it the placement,
 * the options and the listener before starting the load. showAd takes the front activity from
 * AppManager, puts an empty FrameLayout into a new dialog, and loads a large ad into that
 * container.
 */
package com.zennora.base.ad;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zennora.adsdk.AdContext;
import com.zennora.adsdk.AdOptions;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.facebook.FacebookAdClient;
import com.zennora.adsdk.facebook.api.AdClient;
import com.zennora.adsdk.listener.AdListener;
import com.zennora.base.manager.AppManager;

/**
 * Loads native ads into containers through the ad SDK, and shows a full-screen ad on the activity
 * in front.
 */
public class AdManager {
    public static final String PLACEMENT_FULL_SCREEN = "full_screen";
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Activity activity, ViewGroup container, String placementId, WiFiADModel adModel,
                       boolean lightAnimEnabled, AdListener listener) {
        // No client is kept, so each load is independent of the others.
        AdClient client = new FacebookAdClient();
        client.setAdContext(new AdContext(placementId,
                new AdOptions(activity, container, adModel, lightAnimEnabled, true), listener));
        client.loadAd();
    }

    /**
     * Answers true once an ad is shown in a dialog over the front activity, false when none can be.
     */
    public void showAd(final ResultCallback callback) {
        Activity activity = AppManager.getInstance().getCurrentActivity();
        // With no front activity, or one that is finishing, the answer is false at once and no
        // dialog is built.
        if (activity == null || activity.isFinishing()) {
            callback.onResult(false);
            return;
        }
        final Dialog dialog = new Dialog(activity);
        FrameLayout container = new FrameLayout(activity);
        dialog.setContentView(container);
        loadAd(activity, container, PLACEMENT_FULL_SCREEN, WiFiADModel.AD_MODEL_LARGE, true, new AdListener() {
            // This guard makes the callback get at most one result, whichever of load or failure
            // arrives first.
            private boolean answered;

            @Override
            public void onAdLoaded() {
                if (!answered) {
                    answered = true;
                    // The dialog appears only after the ad has loaded; on failure it is never
                    // shown.
                    dialog.show();
                    callback.onResult(true);
                }
            }

            @Override
            public void onAdFailed() {
                if (!answered) {
                    answered = true;
                    callback.onResult(false);
                }
            }
        });
    }
}
