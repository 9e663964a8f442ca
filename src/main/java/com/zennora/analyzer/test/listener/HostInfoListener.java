/*
 * Receives each DeviceInfo that DeviceInfoBuilder.bindHost() builds.
 */
package com.zennora.analyzer.test.listener;

import com.zennora.analyzer.test.model.bean.DeviceInfo;

public interface HostInfoListener {
    void onHostInfo(DeviceInfo deviceInfo);
}
