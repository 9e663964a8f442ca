package com.test.analyzer.data;

import java.io.Serializable;

/**
 * One scanned access point, as the analyzer screens show it and pass it to SignalInfoActivity.
 */
public class WiFiSignalInfo implements Serializable {
    public String SSID;
    public String BSSID;
    public String security;
    public int level;
    public int frequency;
    public ChannelInfo channelInfo;
    /**
     * True for the access point the device is connected to.
     */
    public boolean isMine;
}
