/*
 * Sends ad SDK messages to logcat under the tag AdSdk, at debug level or as errors with a
 * throwable.
 */
package com.zennora.adsdk.log;

import android.util.Log;

public class AdLogger {
    private static final String TAG = "AdSdk";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
