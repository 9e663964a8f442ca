/*
 * Presenter contract for the device list: attach the context and fragment first, then start and
 * stop scans.
 */
package com.zennora.analyzer.test.presenter;

import android.content.Context;

import com.zennora.analyzer.test.view.fragment.DeviceListFragment;

public interface DeviceListPresenter {
    public void startScan();
    public void attach(Context context, DeviceListFragment listFragment);
    public void stopScan();
}
