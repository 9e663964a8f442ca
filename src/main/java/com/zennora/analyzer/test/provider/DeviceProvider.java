package com.zennora.analyzer.test.provider;

import com.zennora.analyzer.test.model.WifiPassword;

import java.util.ArrayList;

/**
 * Supplies the saved device list; DeviceRepository implements it.
 */
public interface DeviceProvider {
    ArrayList<WifiPassword> getDevices();
}
