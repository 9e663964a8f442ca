package com.zennora.analyzer.test.impl;

import android.content.Context;

import com.zennora.analyzer.test.callback.DeviceListCallback;
import com.zennora.analyzer.test.provider.DeviceProvider;
import com.zennora.analyzer.test.model.DeviceRepository;

/**
 * Loads saved devices and delivers them synchronously on the calling thread.
 */
public class DeviceListLoader {
    private Context context;
    private DeviceListCallback listener;
    private DeviceProvider provider;

    public DeviceListLoader(Context context) {
        this.context = context;
    }

    public void loadDevices(DeviceListCallback deviceListCallback) {
        this.listener = deviceListCallback;
        // A new repository is created on every call.
        this.provider = new DeviceRepository(this.context);
        deliverDevices();
    }

    private void deliverDevices() {
        this.listener.onDevicesLoaded(this.provider.getDevices());
    }
}
