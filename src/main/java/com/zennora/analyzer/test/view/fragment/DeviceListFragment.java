/*
 * Shows the devices that a network scan finds on the current Wi-Fi. initView builds a
 * DeviceListPresenterImpl, registers this fragment as its ScanCallback and starts a scan. The
 * presenter then reports through the ScanCallback methods. The started, updated and complete
 * callbacks post the host count and list to the UI thread and pass the list to DeviceListAdapter.
 * The stopped and data-changed callbacks show a toast or a rescan snackbar. The floating button
 * rescans and hides while the list scrolls, onResume refreshes the network name, and onDestroy
 * stops the scan.
 */
package com.zennora.analyzer.test.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zennora.analyzer.databinding.DeviceListBase;
import com.zennora.analyzer.test.common.util.ActivityNavigator;
import com.zennora.analyzer.test.common.util.ThreadUtil;
import com.test.analyzer.utils.SignalInfoLauncher;
import com.test.analyzer.utils.WifiHelper;
import com.zennora.analyzer.test.presenter.DeviceListPresenter;
import com.zennora.analyzer.test.callback.ScanCallback;
import com.zennora.analyzer.test.impl.DeviceListPresenterImpl;
import com.zennora.analyzer.test.view.adapter.DeviceListAdapter;
import com.zennora.base.fragment.BaseFragment;
import com.zennora.netdiscovery.data.HostInfo;
import com.wifitest.nettools.wifi.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceListFragment extends BaseFragment<DeviceListBase> implements View.OnClickListener,ScanCallback {
    /**
     * Created in initView with no data; the scan callbacks replace its list through setData.
     */
    private DeviceListAdapter deviceAdapter;
    private DeviceListPresenter presenter;
    /**
     * A single toast that onScanStopped reuses, so repeated stop events update one message instead
     * of creating a new toast each time.
     */
    private Toast toast;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshWifiName();
        // Shown again on every resume, since the scroll listener may have left it GONE.
        binding.fabDevice.setVisibility(View.VISIBLE);
        refreshList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list is redrawn from the adapter's current data only when both the request code and
        // the result code are 2.
        if(requestCode==2&&resultCode==2){
            deviceAdapter.notifyDataSetChanged();
        }
    }
 public void refreshList() {
    }
    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initWifiName();
        presenter = new DeviceListPresenterImpl();
        //注册扫描回调，开始扫描
        presenter.attach(context, this);
        deviceAdapter = new DeviceListAdapter(getActivity(),null);
        deviceAdapter.setFragment(this);
        binding.recyclerviewDevice.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerviewDevice.setAdapter(deviceAdapter);
        binding.rvHeader.attachTo(binding.recyclerviewDevice);
        presenter.startScan();
    }

    @Override
    protected void initListener() {
        binding.container.setOnClickListener(this);
        binding.fabDevice.setOnClickListener(this);
        binding.recyclerviewDevice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动时隐藏fab扫描按钮
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // Dragging and settling both count as scrolling, so the button stays hidden
                    // until the list reaches the idle state.
                    binding.fabDevice.setVisibility(View.GONE);
                } else {
                    binding.fabDevice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fab_device) {
            //重新扫描
            presenter.startScan();
        } else if (id == R.id.ll_header) {
            // A click from a view with any other id falls through this chain and does nothing.
            SignalInfoLauncher.launch(context, true);
        }
    }

    @Override
    public void onScanStarted() {
        // A new scan resets the shown count to 0 and shows the progress bar until onScanComplete
        // hides it.
        binding.deviceCountLayout.deviceCountText.setText("0");
        setProgressVisible(true);
    }

    @Override
    public void onScanComplete(List<HostInfo> hosts, List<HostInfo> savedHosts) {
        // The hosts are copied on the calling thread. The posted Runnable therefore works on a
        // list whose size and order cannot be changed by later edits to the presenter's list. The
        // count text and the adapter both get this same list.
        final List<HostInfo> copy = new ArrayList<>();
        copy.addAll(hosts);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setProgressVisible(false);
                binding.deviceCountLayout.deviceCountText.setText(copy.size() + "");
                deviceAdapter.setData(copy, false);
            }
        });
    }

    /**
     * Called from initView. An empty SSID leaves the name text as the layout set it, unlike
     * refreshWifiName.
     */
    private void initWifiName() {
        String wifiName = WifiHelper.getSsid(context);
        if (!TextUtils.isEmpty(wifiName)) {
            binding.deviceCountLayout.wifiNameText.setText(wifiName);
        }
    }

    private void setProgressVisible(boolean progressVisibility) {
        if (progressVisibility) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScanStopped() {
        if (toast != null) {
            toast.setText(context.getString(R.string.rescan_toast));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast = Toast.makeText(context, context.getString(R.string.rescan_toast), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void onHostsUpdated(List<HostInfo> hosts, List<HostInfo> savedHosts) {
        //总数更新
        final List<HostInfo> copy = new ArrayList<>();
        // Copies the hosts the same way as onScanComplete, but this path leaves the progress bar
        // as it is.
        copy.addAll(hosts);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.deviceCountLayout.deviceCountText.setText(copy.size() + "");
                deviceAdapter.setData(copy, false);
            }
        });

    }

    @Override
    public void onDataChanged() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posts through ThreadUtil rather than context.runOnUiThread. setDuration(8000)
                // overrides LENGTH_LONG, and the action restarts the scan through the same
                // presenter.
                Snackbar.make(binding.fabDevice, context.getString(R.string.discover_new_device), Snackbar.LENGTH_LONG).setDuration(8000).setAction(context.getString(R.string.rescan), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.startScan();
                    }
                }).setActionTextColor(ContextCompat.getColor(context, R.color.colorAccent)).show();
            }
        });
    }

    private void refreshWifiName() {
        // The name is rewritten only when the SSID has changed; an empty SSID shows "---" instead.
        String oldWifiName = binding.deviceCountLayout.wifiNameText.getText().toString();
        String newWifiName = WifiHelper.getSsid(context);
        if (!TextUtils.isEmpty(newWifiName)) {
            if (!oldWifiName.equals(newWifiName)) {
                binding.deviceCountLayout.wifiNameText.setText(newWifiName);
            }
        } else {
            binding.deviceCountLayout.wifiNameText.setText("---");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the scan started in initView or by a rescan once the fragment is destroyed.
        presenter.stopScan();
    }
}
