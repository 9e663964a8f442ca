/*
 * Turns WifiManager scan results into WiFiSignalInfo items, and repeats the scan on the main
 * thread while screens keep asking. getSignalInfos starts the loop once and then reads the latest
 * results. stop ends the loop, and release also drops the shared instance, so the next getInstance
 * builds a fresh one. readSignalInfos, getCurrentChannel and getChannelScore all read the cached
 * results through scanResults.
 */
package com.test.analyzer.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.test.analyzer.data.ChannelInfo;
import com.test.analyzer.data.WiFiSignalInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The access points around, from WifiManager's scan results: keeps scanning while a screen asks
 * for them (until stop or release), knows the connection's channel, and scores channels.
 */
public class AccessPointScanner {
    /**
     * scanTask reposts itself with this delay, so a scan starts every 10 seconds until stop.
     */
    private static final long SCAN_INTERVAL_MS = 10000;
    private static AccessPointScanner instance;

    private final WifiManager wifiManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean scanning;
    private final Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            // startScan only requests a scan; results arrive later, so callers see the previous
            // scan's list.
            wifiManager.startScan();
            handler.postDelayed(this, SCAN_INTERVAL_MS);
        }
    };

    private AccessPointScanner(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Built once, from the AnalyzerUtils context if init ran, else from the caller's application
     * context.
     */
    public static synchronized AccessPointScanner getInstance(Context context) {
        if (instance == null) {
            Context app = AnalyzerUtils.getContext();
            instance = new AccessPointScanner(app != null ? app : context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The last scan's access points; starts the periodic scan if it is not running.
     */
    public List<WiFiSignalInfo> getSignalInfos() {
        // Only the first call after construction or stop runs scanTask directly; after that the
        // task reposts itself.
        if (!scanning) {
            scanning = true;
            scanTask.run();
        }
        return readSignalInfos();
    }

    /**
     * The last scan's access points, without starting a scan.
     */
    List<WiFiSignalInfo> readSignalInfos() {
        String connectedBssid = wifiManager.getConnectionInfo().getBSSID();
        List<WiFiSignalInfo> infos = new ArrayList<>();
        for (ScanResult result : scanResults()) {
            WiFiSignalInfo info = new WiFiSignalInfo();
            info.SSID = result.SSID;
            info.BSSID = result.BSSID;
            info.security = security(result.capabilities);
            info.level = result.level;
            info.frequency = result.frequency;
            info.channelInfo = ChannelUtils.getChannelInfo(result.frequency);
            info.isMine = TextUtils.equals(result.BSSID, connectedBssid);
            infos.add(info);
        }
        return infos;
    }

    public ChannelInfo getCurrentChannel() {
        return ChannelUtils.getChannelInfo(wifiManager.getConnectionInfo().getFrequency());
    }

    /**
     * 10 when no access point's span overlaps the channel's span; each one that does takes off
     * 1 (at -90 dBm or weaker) up to 8 (at -20 dBm), down to 0.
     */
    public int getChannelScore(int channel) {
        // Going to a frequency and back gives the target its band and span; for example, channel 6
        // becomes 2437 MHz, span 2426 to 2448.
        ChannelInfo target = ChannelUtils.getChannelInfo(ChannelUtils.toFrequency(channel));
        int penalty = 0;
        for (ScanResult result : scanResults()) {
            ChannelInfo ap = ChannelUtils.getChannelInfo(result.frequency);
            // Strict comparisons, so spans that only touch do not count. Channel 1 (2401 to 2423)
            // and channel 6 (2426 to 2448) miss. Channel 1 and channel 5 (2421 to 2443) overlap.
            if (ap.getStartFrequency() < target.getEndFrequency()
                    && ap.getEndFrequency() > target.getStartFrequency()) {
                // At -55 dBm, 45 / 10 = 4. Integer division truncates, so -95 gives 0, raised to
                // 1, and -20 or stronger caps at 8.
                penalty += Math.max(1, Math.min(8, (result.level + 100) / 10));
            }
        }
        // With no scan results the score stays 10; heavy overlap is floored at 0.
        return Math.max(0, 10 - penalty);
    }

    public void stop() {
        scanning = false;
        handler.removeCallbacks(scanTask);
    }

    public void release() {
        stop();
        synchronized (AccessPointScanner.class) {
            instance = null;
        }
    }

    private List<ScanResult> scanResults() {
        List<ScanResult> results = wifiManager.getScanResults();
        // A null list becomes empty, so the loops above run zero times.
        return results == null ? new ArrayList<ScanResult>() : results;
    }

    private static String security(String capabilities) {
        if (capabilities == null) {
            return "Open";
        }
        // WPA2 is tested before WPA because "WPA2" contains "WPA"; "[WPA2-PSK-CCMP][ESS]" gives
        // WPA2.
        if (capabilities.contains("WPA2")) {
            return "WPA2";
        }
        if (capabilities.contains("WPA")) {
            return "WPA";
        }
        if (capabilities.contains("WEP")) {
            return "WEP";
        }
        return "Open";
    }
}
