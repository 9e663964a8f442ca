package com.zennora.base.manager;

import com.zennora.base.ad.AdManager;
import com.zennora.base.ad.ResultCallback;
import com.zennora.base.log.Logger;

/**
 * Called when the app comes back to the foreground after a while away: shows an ad.
 */
public class ForegroundManager {
    private static final ForegroundManager INSTANCE = new ForegroundManager();

    public static ForegroundManager getInstance() {
        return INSTANCE;
    }

    public void onAppForeground() {
        AdManager.getInstance().showAd(new ResultCallback() {
            @Override
            public void onResult(boolean showSuccess) {
                Logger.debug("ForegroundManager", "foreground ad shown: " + showSuccess);
            }
        });
    }
}
