package com.zennora.netdiscovery.utils;

import java.util.Locale;

/**
 * Guesses a device's kind from keywords in its host name or vendor.
 */
public class DeviceTypeUtil {

    public enum DeviceType {
        Android, MacBook, Iphone, Windows, Unknown
    }

    // Keywords per DeviceType, in the enum's order; the first kind with a match wins
    private static final String[][] KEYWORDS = {
            {"android", "samsung", "xiaomi", "huawei", "oneplus", "htc"},
            {"macbook", "imac", "mac-"},
            {"iphone", "ipad", "apple"},
            {"windows", "desktop-", "laptop-", "microsoft"}};

    public static DeviceType getDeviceType(String name) {
        if (name != null) {
            String lower = name.toLowerCase(Locale.US);
            for (int i = 0; i < KEYWORDS.length; i++) {
                for (String keyword : KEYWORDS[i]) {
                    if (lower.contains(keyword)) {
                        return DeviceType.values()[i];
                    }
                }
            }
        }
        return DeviceType.Unknown;
    }
}
