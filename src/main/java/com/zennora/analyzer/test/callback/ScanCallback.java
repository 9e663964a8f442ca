/*
 * Receives scan events from the device-list presenter: start, stop, each found host, completion
 * and a later data-changed signal.
 */
package com.zennora.analyzer.test.callback;

import com.zennora.netdiscovery.data.HostInfo;

import java.util.List;

public interface ScanCallback {
    void onDataChanged();

    void onHostsUpdated(List<HostInfo> hosts, List<HostInfo> savedHosts);

    void onScanComplete(List<HostInfo> hosts, List<HostInfo> savedHosts);

    void onScanStarted();

    void onScanStopped();
}
