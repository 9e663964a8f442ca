/*
 * Keeps the raw HostInfo list and a derived rows list. Every notifyDataSetChanged fires the
 * registered observer, which rebuilds rows by passing each host through DeviceInfoBuilder and
 * sorting the results into unmarked and marked groups. View type 0 is a device row; 1 and 2 are
 * the group headers. Mark clicks write the preference and then notify. Row clicks start
 * DeviceDetailActivity through the set fragment, so its result returns there.
 */
package com.zennora.analyzer.test.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennora.analyzer.test.common.util.PrefsHelper;
import com.zennora.analyzer.test.impl.DeviceInfoBuilder;
import com.zennora.analyzer.test.listener.HostInfoListener;
import com.zennora.analyzer.test.model.bean.DeviceInfo;
import com.zennora.analyzer.test.view.activity.DeviceDetailActivity;
import com.zennora.analyzer.test.view.adapter.device.DeviceViewHolder;
import com.zennora.netdiscovery.data.HostInfo;
import com.wifitest.nettools.wifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The scanned hosts as rows: the unmarked devices under a type-1 header, the marked ones under a
 * type-2 header. Rows are rebuilt on every data change, so marks and names set meanwhile show.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceViewHolder> {
    /**
     * The index equals DeviceInfo.type: 0 unknown, 1 Android, 2 Apple, 3 Windows, 4 router.
     */
    private static final int[] ICONS = {R.drawable.ic_device_unknown, R.drawable.ic_device_android,
            R.drawable.ic_device_apple, R.drawable.ic_device_windows, R.drawable.ic_device_router};

    private final Activity activity;
    private final List<HostInfo> hosts = new ArrayList<>();
    // Integer 1 or 2 for a header, DeviceInfo for a device
    private final List<Object> rows = new ArrayList<>();
    private Fragment fragment;

    public DeviceListAdapter(Activity activity, List<HostInfo> list) {
        this.activity = activity;
        // A null list leaves the adapter empty.
        if (list != null) {
            hosts.addAll(list);
        }
        // Only onChanged is overridden, so only notifyDataSetChanged rebuilds rows. Item-range
        // notifications would leave rows as they were.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildRows();
            }
        });
        // The observer fires only on later changes, so the first rows are built here.
        buildRows();
    }

    /**
     * The fragment whose onActivityResult hears the device detail (request code 2).
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the hosts, added to those shown when append is set, else in their place.
     */
    public void setData(List<HostInfo> list, boolean append) {
        if (!append) {
            hosts.clear();
        }
        // Unlike the constructor, this expects a non-null list. For example, appending 2 hosts to
        // 3 shown gives 5 hosts.
        hosts.addAll(list);
        notifyDataSetChanged();
    }

    public static int getIcon(int type) {
        // An out-of-range type such as 7 or -1 gets ICONS[0], the unknown icon.
        return type >= 0 && type < ICONS.length ? ICONS[type] : ICONS[0];
    }

    private void buildRows() {
        final List<DeviceInfo> unmarked = new ArrayList<>();
        final List<DeviceInfo> marked = new ArrayList<>();
        // Rows are assembled right after the loop, so only devices reported to this listener
        // during bindHost are counted.
        DeviceInfoBuilder builder = new DeviceInfoBuilder(new HostInfoListener() {
            @Override
            public void onHostInfo(DeviceInfo deviceInfo) {
                (deviceInfo.marked ? marked : unmarked).add(deviceInfo);
            }
        });
        for (HostInfo host : hosts) {
            builder.bindHost(host);
        }
        rows.clear();
        // A header is added only for a non-empty group. For example, 3 unmarked and 0 marked
        // devices give rows [1, d, d, d], 4 in all.
        if (!unmarked.isEmpty()) {
            rows.add(1);
            rows.addAll(unmarked);
        }
        if (!marked.isEmpty()) {
            rows.add(2);
            rows.addAll(marked);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        // A header row returns its own value, 1 or 2, as the view type; a device row returns 0.
        return row instanceof Integer ? (Integer) row : 0;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both header types share one title layout. DeviceViewHolder receives the viewType to tell
        // them apart.
        int layout = viewType == 0 ? R.layout.item_device : R.layout.item_device_list_tittle;
        View view = DataBindingUtil.inflate(LayoutInflater.from(activity), layout, parent, false).getRoot();
        return new DeviceViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        // Header rows need no data bound here.
        if (!(rows.get(position) instanceof DeviceInfo)) {
            return;
        }
        final DeviceInfo info = (DeviceInfo) rows.get(position);
        holder.icon.setImageResource(getIcon(info.type));
        holder.name.setText(TextUtils.isEmpty(info.name) ? activity.getString(R.string.device_unknown) : info.name);
        holder.ip.setText(info.ip);
        holder.brand.setText(info.vendor);
        holder.markButton.setText(info.marked ? R.string.device_unmark : R.string.device_mark);
        holder.markButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the flipped flag but leaves info.marked as it is. The notify rebuilds
                // every row from the hosts.
                PrefsHelper.getInstance().putBoolean("device_marked", info.mac, !info.marked);
                notifyDataSetChanged();
            }
        });
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DeviceDetailActivity.class).putExtra(DeviceDetailActivity.EXTRA_DEVICE, info);
                // setFragment must have been called first. Request code 2 pairs with the result 2
                // that DeviceDetailActivity sets.
                fragment.startActivityForResult(intent, 2);
            }
        });
    }
}
