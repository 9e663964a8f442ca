package com.zennora.analyzer.test.callback;

import com.zennora.analyzer.test.model.WifiPassword;

import java.util.ArrayList;

/**
 * Receives the whole device list in one call.
 */
public interface DeviceListCallback {
    void onDevicesLoaded(ArrayList<WifiPassword> devices);
}
