/*
 * A page whose lifecycle hooks are all empty. refreshWifiList asks the system WifiManager to begin
 * a Wi-Fi scan; the call returns at once, and the system delivers the results later.
 */
package com.zennora.analyzer.test.view.fragment;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.zennora.analyzer.databinding.FragmentRouterBinding;
import com.zennora.base.fragment.BaseFragment;
import com.wifitest.nettools.wifi.R;

/**
 * The router list page; the toolbar's Wi-Fi list action refreshes it with a new Wi-Fi scan.
 */
public class RouterFragment extends BaseFragment<FragmentRouterBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_router;
    }

    public void refreshWifiList() {
        // Uses the application context to look up the Wi-Fi service, not the fragment's own
        // context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.startScan();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }
}
