package com.zennora.analyzer.test.model.bean;

import java.io.Serializable;

/**
 * A scanned device as the list and the detail screen show it; DeviceInfoBuilder fills it.
 */
public class DeviceInfo implements Serializable {
    public String ip;
    public String mac;
    public boolean marked;
    public String hostName;
    public String vendor;
    // 1 Android, 2 Apple, 3 Windows, 4 gateway, 0 other
    public int type;
    public String typeName;
    public String name;
}
