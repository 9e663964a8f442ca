package com.zennora.netdiscovery.listener;

import com.zennora.netdiscovery.data.HostInfo;

/**
 * Hears a NetScanner scan; calls come one at a time on the main thread.
 */
public interface HostScanListener {

    void onHostFound(HostInfo hostInfo);

    // Percent of the subnet's addresses probed so far
    void onProgress(int progress);

    void onScanFinished();

    // A known host's details changed; NetScanner does not send it
    void onHostChanged(HostInfo hostInfo);
}
