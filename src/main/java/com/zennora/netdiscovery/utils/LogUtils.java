/*
 * Writes the network-discovery library's errors, with their throwable, under one fixed log tag.
 */
package com.zennora.netdiscovery.utils;

import android.util.Log;

/**
 * Logs the network-discovery library's errors.
 */
public class LogUtils {
    private static final String TAG = "NetDiscovery";

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
