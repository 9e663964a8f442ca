/*
 * BaseActivity drives this screen. initView reads the DeviceInfo sent under EXTRA_DEVICE and fills
 * the labels, then initListener wires the rename and mark buttons. Each edit changes the in-memory
 * device before saving, so showName and showMarked read the new value straight from it.
 */
package com.zennora.analyzer.test.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zennora.analyzer.databinding.DeviceDetailBase;
import com.zennora.analyzer.test.common.util.PrefsHelper;
import com.zennora.analyzer.test.model.bean.DeviceInfo;
import com.zennora.analyzer.test.view.adapter.DeviceListAdapter;
import com.zennora.base.activity.BaseActivity;
import com.wifitest.nettools.wifi.R;

/**
 * Shows one scanned device; renames it (edit_device_name) and marks it (device_marked), both per
 * MAC, and then answers result code 2 so the device list redraws.
 */
public class DeviceDetailActivity extends BaseActivity<DeviceDetailBase> {
    public static final String EXTRA_DEVICE = "device";
    private DeviceInfo device;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.device_detail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The intent must carry a DeviceInfo under EXTRA_DEVICE, as DeviceListAdapter sends it.
        // Every later line reads from this object.
        device = (DeviceInfo) getIntent().getSerializableExtra(EXTRA_DEVICE);
        // getIcon falls back to the unknown icon for any type outside 0..4.
        binding.ivDeviceIcon.setImageResource(DeviceListAdapter.getIcon(device.type));
        binding.tvDeviceIp.setText(getString(R.string.device_ip, device.ip));
        // MAC and host name go through orDash; vendor is shown as it is, even when null.
        binding.tvDeviceMac.setText(getString(R.string.device_mac, orDash(device.mac)));
        binding.tvDeviceVendor.setText(getString(R.string.device_vendor, device.vendor));
        // A null or empty typeName shows the device_unknown string instead.
        binding.tvDeviceKind.setText(getString(R.string.device_kind, TextUtils.isEmpty(device.typeName) ? getString(R.string.device_unknown) : device.typeName));
        binding.tvDeviceHost.setText(getString(R.string.device_host_name, orDash(device.hostName)));
        showName();
        showMarked();
    }

    @Override
    protected void initListener() {
        binding.btnDeviceRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText edit = new EditText(DeviceDetailActivity.this);
                // The field starts with the current name; a null name leaves it empty.
                edit.setText(device.name);
                new AlertDialog.Builder(DeviceDetailActivity.this).setTitle(R.string.device_rename).setView(edit)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // An all-space entry trims to an empty name, which showName then
                                // displays as device_unknown.
                                device.name = edit.getText().toString().trim();
                                // Saved under "edit_device_name" together with the device's MAC,
                                // so the name is tied to that MAC and not to the IP.
                                PrefsHelper.getInstance().putString("edit_device_name", device.mac, device.name);
                                showName();
                                // DeviceListAdapter opens this screen with request code 2, and
                                // this result tells that caller the device changed.
                                setResult(2);
                            }
                        }).show();
            }
        });
        binding.btnDeviceMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggled in memory first, so the stored flag and the redrawn views agree.
                device.marked = !device.marked;
                PrefsHelper.getInstance().putBoolean("device_marked", device.mac, device.marked);
                showMarked();
                setResult(2);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Null or empty text becomes "---". Any other text is returned unchanged.
     */
    private static String orDash(String text) {
        return TextUtils.isEmpty(text) ? "---" : text;
    }

    private void showName() {
        binding.tvDeviceName.setText(TextUtils.isEmpty(device.name) ? getString(R.string.device_unknown) : device.name);
    }

    private void showMarked() {
        binding.ivDeviceMarked.setVisibility(device.marked ? View.VISIBLE : View.GONE);
        // The button names the opposite action: a marked device offers unmark.
        binding.btnDeviceMark.setText(device.marked ? R.string.device_unmark : R.string.device_mark);
    }
}
