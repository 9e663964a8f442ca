package com.zennora.netdiscovery.data;

import com.zennora.netdiscovery.consts.OS_TYPE;

import java.io.Serializable;

/**
 * A host found on the Wi-Fi subnet.
 */
public class HostInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String ipAddress;
    // MAC from the ARP cache, "" when unknown
    public String hardwareAddress;
    // Reverse-lookup name, null when the address has none
    public String hostName;
    public String vendor;
    public OS_TYPE os;
    public boolean isGateWay;
}
