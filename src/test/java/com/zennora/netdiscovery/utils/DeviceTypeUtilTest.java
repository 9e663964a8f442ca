/*
 * Checks that DeviceTypeUtil.getDeviceType sorts a host name or vendor string into a device kind
 * by keywords, covering Android, MacBook, Iphone and Windows as well as the Unknown fallback for
 * unmatched text and null.
 */
package com.zennora.netdiscovery.utils;

import static org.junit.Assert.assertEquals;

import com.zennora.netdiscovery.utils.DeviceTypeUtil.DeviceType;

import org.junit.Test;

public class DeviceTypeUtilTest {

    @Test
    public void kindFromHostNameOrVendorKeywords() {
        assertEquals(DeviceType.Android, DeviceTypeUtil.getDeviceType("android-3f2a9c"));
        assertEquals(DeviceType.Android, DeviceTypeUtil.getDeviceType("Samsung Electronics Co.,Ltd"));
        assertEquals(DeviceType.MacBook, DeviceTypeUtil.getDeviceType("Johns-MacBook-Pro"));
        // The Apple vendor string alone gives Iphone, while a host name containing MacBook gives
        // MacBook.
        assertEquals(DeviceType.Iphone, DeviceTypeUtil.getDeviceType("Apple, Inc."));
        assertEquals(DeviceType.Windows, DeviceTypeUtil.getDeviceType("DESKTOP-7QK2L1"));
        // Text that matches no keyword, like null, gives Unknown rather than an exception.
        assertEquals(DeviceType.Unknown, DeviceTypeUtil.getDeviceType("Raspberry Pi Foundation"));
        assertEquals(DeviceType.Unknown, DeviceTypeUtil.getDeviceType(null));
    }
}
