/*
 * Callback passed to ad showing; its flag tells whether the ad showed.
 */
package com.zennora.base.ad;

public interface ResultCallback {
    void onResult(boolean showSuccess);
}
