/*
 * Reads the current connection from WifiManager and ConnectivityManager through the application
 * context, fetching WifiInfo afresh on each call. It returns plain values: the SSID without
 * quotes, the BSSID, IP text and link speed. Each falls back to null, empty or zero when no
 * WifiInfo comes back.
 */
package com.test.analyzer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

/**
 * The connected Wi-Fi network as WifiManager reports it.
 */
public class WifiHelper {
    /**
     * The text WifiInfo gives when the SSID is not known; getSsid turns it into null.
     */
    private static final String UNKNOWN_SSID = "<unknown ssid>";

    public static WifiInfo getWifiInfo(Context context) {
        return wifiManager(context).getConnectionInfo();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A missing Wi-Fi NetworkInfo counts as not connected.
        return info != null && info.isConnected();
    }

    /**
     * The SSID without its quotes; null when there is no connection or the SSID is hidden.
     */
    public static String getSsid(Context context) {
        WifiInfo info = getWifiInfo(context);
        if (info == null || info.getSSID() == null || UNKNOWN_SSID.equals(info.getSSID())) {
            return null;
        }
        return unquote(info.getSSID());
    }

    /**
     * The text without the double quotes that WifiManager puts around SSIDs and keys.
     */
    public static String unquote(String text) {
        // Requires non-null text. The length check leaves a lone quote as is; "\"Home\"" becomes
        // Home and Home stays Home.
        if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }

    public static String getBssid(Context context) {
        WifiInfo info = getWifiInfo(context);
        return info == null ? null : info.getBSSID();
    }

    public static String getIpAddress(Context context) {
        WifiInfo info = getWifiInfo(context);
        return info == null ? "" : Formatter.formatIpAddress(info.getIpAddress());
    }

    public static int getLinkSpeed(Context context) {
        WifiInfo info = getWifiInfo(context);
        // Link speed in Mbps, or 0 with no WifiInfo.
        return info == null ? 0 : info.getLinkSpeed();
    }

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
