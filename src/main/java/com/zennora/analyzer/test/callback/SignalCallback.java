/*
 * Receives each once-a-second traffic and signal snapshot from the speed monitor.
 */
package com.zennora.analyzer.test.callback;

import com.zennora.analyzer.test.model.bean.TrafficSnapshot;

public interface SignalCallback {
    void onSignalUpdated(TrafficSnapshot trafficSnapshot);
}
