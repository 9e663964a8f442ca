package com.zennora.analyzer.test.model;

/**
 * One saved Wi-Fi network and its key.
 */
public class WifiPassword {
    public String SSID;
    public String password;

    public WifiPassword(String SSID, String password) {
        this.SSID = SSID;
        this.password = password;
    }
}
