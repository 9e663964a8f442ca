package com.zennora.analyzer.test.common.util;

import android.net.TrafficStats;

/**
 * Bytes moved by the device since boot.
 */
public class TrafficStatsHelper {

    public static long getRxBytes() {
        return TrafficStats.getTotalRxBytes();
    }

    public static long getTxBytes() {
        return TrafficStats.getTotalTxBytes();
    }
}
