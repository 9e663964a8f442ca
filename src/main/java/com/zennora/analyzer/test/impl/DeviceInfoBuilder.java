/*
 * Turns a scanned HostInfo into a DeviceInfo and hands it to the listener given at construction.
 * bindHost() builds the record from addresses, stored preferences and a shortened vendor name. The
 * device is classified by host name, vendor or OS only when a host name is present. A user-stored
 * name then replaces the derived one.
 */
package com.zennora.analyzer.test.impl;

import android.text.TextUtils;

import com.zennora.analyzer.test.common.util.PrefsHelper;
import com.zennora.analyzer.test.common.util.TextHelper;
import com.zennora.analyzer.test.listener.HostInfoListener;
import com.zennora.analyzer.test.model.bean.DeviceInfo;
import com.zennora.netdiscovery.consts.OS_TYPE;
import com.zennora.netdiscovery.data.HostInfo;
import com.zennora.netdiscovery.utils.DeviceTypeUtil;
import com.wifitest.nettools.wifi.R;

public class DeviceInfoBuilder {
    private HostInfoListener listener;

    public DeviceInfoBuilder(HostInfoListener hostInfoListener) {
        this.listener = hostInfoListener;
    }

    public void bindHost(HostInfo hostInfo) {
        this.listener.onHostInfo(buildDeviceInfo(hostInfo));
    }

    private void fillDeviceType(DeviceInfo deviceInfo, HostInfo hostInfo, String hostName, String vendor, String vendorName) {
        // Checks run in order Android, MacBook, iPhone, Windows, gateway, so the first match wins;
        // host name and full vendor string are each tested, and only the Windows branch also
        // checks the reported OS. Type codes: 1 Android, 2 Apple, 3 Windows, 4 gateway, 0 other.
        if (DeviceTypeUtil.getDeviceType(hostName).equals(DeviceTypeUtil.DeviceType.Android) || DeviceTypeUtil.getDeviceType(vendor).equals(DeviceTypeUtil.DeviceType.Android)) {
            deviceInfo.type = 1;
            deviceInfo.typeName = TextHelper.getString(R.string.device_android);
            // No vendor names the device as Android; "unknow" also matches "unknown".
            if (vendorName == null || TextHelper.contains(vendorName.toLowerCase(), "unknow")) {
                deviceInfo.name = TextHelper.getString(R.string.device_android);
            } else {
                // Otherwise the shortened vendor is shown, e.g. "Samsung" from "Samsung
                // Electronics".
                deviceInfo.name = vendorName;
            }
        } else if (DeviceTypeUtil.getDeviceType(hostName).equals(DeviceTypeUtil.DeviceType.MacBook) || DeviceTypeUtil.getDeviceType(vendor).equals(DeviceTypeUtil.DeviceType.MacBook)) {
            deviceInfo.type = 2;
            deviceInfo.typeName = TextHelper.getString(R.string.device_apple);
            // For non-Android types the name is the shortened vendor, which stays null when the
            // host has no vendor.
            deviceInfo.name = vendorName;
        } else if (DeviceTypeUtil.getDeviceType(hostName).equals(DeviceTypeUtil.DeviceType.Iphone) || DeviceTypeUtil.getDeviceType(vendor).equals(DeviceTypeUtil.DeviceType.Iphone)) {
            deviceInfo.type = 2;
            deviceInfo.typeName = TextHelper.getString(R.string.device_apple);
            deviceInfo.name = vendorName;
        } else if (DeviceTypeUtil.getDeviceType(hostName).equals(DeviceTypeUtil.DeviceType.Windows) || DeviceTypeUtil.getDeviceType(vendor).equals(DeviceTypeUtil.DeviceType.Windows) || OS_TYPE.WINDOWS.equals(hostInfo.os)) {
            deviceInfo.type = 3;
            deviceInfo.typeName = TextHelper.getString(R.string.device_windows);
            deviceInfo.name = vendorName;
        } else if (hostInfo.isGateWay) {
            deviceInfo.typeName = TextHelper.getString(R.string.device_unknown);
            deviceInfo.type = 4;
            deviceInfo.name = vendorName;
        } else {
            deviceInfo.typeName = TextHelper.getString(R.string.device_unknown);
            deviceInfo.type = 0;
            deviceInfo.name = vendorName;
        }
    }

    private DeviceInfo buildDeviceInfo(HostInfo hostInfo) {
        String name;
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.ip = hostInfo.ipAddress;
        deviceInfo.mac = hostInfo.hardwareAddress;
        // Marked state and the user-edited name are both keyed by MAC address in preferences;
        // marked defaults to false.
        deviceInfo.marked = PrefsHelper.getInstance().getBoolean("device_marked", hostInfo.hardwareAddress, false);
        deviceInfo.hostName = hostInfo.hostName;
        name = hostInfo.hostName;
        String vendor = hostInfo.vendor;
        // First word of the vendor string, without commas
        String vendorName = vendor != null ? vendor.split(" ")[0].replace(",", "") : vendor;
        deviceInfo.vendor = vendorName;
        // With an empty host name no type is filled, so type, typeName and name stay as a new
        // DeviceInfo has them unless a stored name exists.
        if (!TextUtils.isEmpty(name)) {
            fillDeviceType(deviceInfo, hostInfo, name, vendor, vendorName);
        }
        // A name set by the user overrides the detected one
        name = PrefsHelper.getInstance().getString("edit_device_name", hostInfo.hardwareAddress, "");
        if (!TextUtils.isEmpty(name)) {
            deviceInfo.name = name;
        }
        return deviceInfo;
    }
}
