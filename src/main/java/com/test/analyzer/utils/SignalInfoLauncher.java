package com.test.analyzer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;

import com.test.analyzer.data.WiFiSignalInfo;
import com.test.analyzer.view.activity.SignalInfoActivity;

/**
 * Opens SignalInfoActivity for the connected network.
 */
public class SignalInfoLauncher {
    public static final String EXTRA_FLAG = "flag";

    /**
     * The connected network comes from the scan result with its BSSID, or from WifiInfo when the
     * scan does not hold it. The flag is handed on as the EXTRA_FLAG extra.
     */
    public static void launch(Context context, boolean flag) {
        WiFiSignalInfo connected = null;
        for (WiFiSignalInfo info : AccessPointScanner.getInstance(context).readSignalInfos()) {
            if (info.isMine) {
                connected = info;
            }
        }
        if (connected == null) {
            WifiInfo wifiInfo = WifiHelper.getWifiInfo(context);
            connected = new WiFiSignalInfo();
            connected.SSID = WifiHelper.getSsid(context);
            connected.BSSID = WifiHelper.getBssid(context);
            connected.level = wifiInfo.getRssi();
            connected.frequency = wifiInfo.getFrequency();
            connected.channelInfo = ChannelUtils.getChannelInfo(wifiInfo.getFrequency());
            connected.isMine = true;
        }
        Intent intent = new Intent(context, SignalInfoActivity.class);
        intent.putExtra("signal_info", connected);
        intent.putExtra(EXTRA_FLAG, flag);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
