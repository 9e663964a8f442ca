/*
 * Drives a network host scan for the device-list view. startScan() hands a fresh HostScanCallback
 * to NetScanner, which reports each host and then completion to the view along with the previously
 * saved host list. On finish the found hosts go into history and are saved, and refreshTask polls
 * the ARP cache, calling onDataChanged() once it holds more entries than the scan found. attach()
 * must run before startScan(), since the context and view are read there.
 */
package com.zennora.analyzer.test.impl;

import android.content.Context;
import android.os.Handler;

import com.zennora.analyzer.test.common.util.HostScanHelper;
import com.zennora.analyzer.test.callback.ScanCallback;
import com.zennora.analyzer.test.presenter.DeviceListPresenter;
import com.zennora.analyzer.test.view.fragment.DeviceListFragment;
import com.zennora.netdiscovery.NetScanner;
import com.zennora.netdiscovery.data.HostInfo;
import com.zennora.netdiscovery.listener.HostScanListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceListPresenterImpl implements DeviceListPresenter {
    private Context context;
    private ScanCallback view;
    private List<HostInfo> savedHosts;
    private boolean scanning;
    /**
     * Runs of refreshTask in the current round; reset to 0 by startScan() and by the run that ends
     * polling.
     */
    private int retryCount;
    /**
     * Host count of the last finished scan, which the ARP cache size is compared with.
     */
    private int foundCount;
    private Handler handler = new Handler();
    // After a scan, checks up to 3 more times whether more hosts are known than were found
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Trace: runs at 6 s, 9 s and 12 s after completion poll the cache; the run at 15 s
            // finds retryCount 4, resets it and posts nothing more.
            retryCount++;
            if (retryCount > 3) {
                retryCount = 0;
            } else {
                try {
                    Map<String, String> arpCache = NetScanner.getInstance().getArpCache(context.getApplicationContext());
                    // A null cache counts as no growth and retries; an exception ends polling,
                    // since nothing is reposted.
                    if (arpCache == null || arpCache.size() <= foundCount) {
                        handler.postDelayed(this, 3000);
                    } else {
                        view.onDataChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void startScan() {
        // A call while a scan runs only reports onScanStopped() to the view; the NetScanner scan
        // itself is left running.
        if (this.scanning) {
            this.view.onScanStopped();
            return;
        }
        // Removes any pending refreshTask so a poll from the previous round can't fire during the
        // new scan.
        stopScan();
        this.retryCount = 0;
        this.scanning = true;
        this.view.onScanStarted();
        NetScanner.getInstance().startScan(this.context.getApplicationContext(), new HostScanCallback());
    }

    @Override
    public void attach(Context context, DeviceListFragment deviceListFragment) {
        this.context = context;
        this.view = deviceListFragment;
    }

    @Override
    public void stopScan() {
        // Only removes handler callbacks, i.e. refreshTask; an active NetScanner scan and the
        // scanning flag are untouched.
        this.handler.removeCallbacksAndMessages(null);
    }

    class HostScanCallback implements HostScanListener {
        /**
         * Each callback owns its own list, so every scan starts empty, and the view receives that
         * same growing list instance each time.
         */
        private List<HostInfo> hosts = new ArrayList<>();

        @Override
        public void onHostFound(HostInfo hostInfo) {
            if (DeviceListPresenterImpl.this.savedHosts == null) {
                // Loaded on the first host of a scan; a scan that finds no hosts loads it in
                // onScanFinished() instead.
                DeviceListPresenterImpl.this.savedHosts = HostScanHelper.loadHosts(DeviceListPresenterImpl.this.context);
            }
            this.hosts.add(hostInfo);
            DeviceListPresenterImpl.this.view.onHostsUpdated(this.hosts, DeviceListPresenterImpl.this.savedHosts);
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onScanFinished() {
            DeviceListPresenterImpl.this.foundCount = this.hosts.size();
            DeviceListPresenterImpl.this.scanning = false;
            if (DeviceListPresenterImpl.this.savedHosts == null) {
                DeviceListPresenterImpl.this.savedHosts = HostScanHelper.loadHosts(DeviceListPresenterImpl.this.context);
            }
            DeviceListPresenterImpl.this.view.onScanComplete(this.hosts, DeviceListPresenterImpl.this.savedHosts);
            // History is updated against the previously saved list before the new hosts are saved;
            // clearing savedHosts makes the next scan reload it.
            HostScanHelper.updateHistory(DeviceListPresenterImpl.this.context, this.hosts, DeviceListPresenterImpl.this.savedHosts);
            HostScanHelper.saveHosts(DeviceListPresenterImpl.this.context, this.hosts);
            DeviceListPresenterImpl.this.savedHosts = null;
            DeviceListPresenterImpl.this.handler.postDelayed(DeviceListPresenterImpl.this.refreshTask, 6000);
        }

        @Override
        public void onHostChanged(HostInfo hostInfo) {
        }
    }
}
