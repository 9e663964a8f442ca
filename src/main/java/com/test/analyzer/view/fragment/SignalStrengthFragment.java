/*
 * Shows the current Wi-Fi connection and a list of scanned access points, and refreshes both when
 * the page becomes visible to the user. refreshData reads the SSID, RSSI, IP, channel and link
 * speed through WifiHelper and AccessPointScanner, counts scan results per band, and hands the
 * results to the inner adapter. The adapter is built on the first refresh that has scan data.
 * Later refreshes merge new results into its list by BSSID, so entries are added or updated but
 * never removed. Each row highlights the connected BSSID, draws a level bar from
 * computeLevelPercent, and opens a detail activity when tapped.
 */
package com.test.analyzer.view.fragment;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.test.analyzer.R;
import com.test.analyzer.binding.SignalIntensityBindingBase;
import com.test.analyzer.data.ChannelInfo;
import com.test.analyzer.data.WiFiSignalInfo;
import com.test.analyzer.utils.AccessPointScanner;
import com.test.analyzer.utils.SignalInfoLauncher;
import com.test.analyzer.utils.WifiHelper;
import com.test.analyzer.view.ProgressView;
import com.test.analyzer.view.activity.SignalInfoActivity;
import com.zennora.base.fragment.BaseFragment;
import com.zennora.base.state.StateCallback;
import com.zennora.base.state.StateManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SignalStrengthFragment extends BaseFragment<SignalIntensityBindingBase> {
    /**
     * Set by setUserVisibleHint; onVisible refreshes only while this is true.
     */
    private boolean userVisible;
    private SignalAdapter signalAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signal_intensity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The first refresh runs while the view is built, without waiting for onVisible.
        refreshData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.lvWifiInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The launcher gets the opposite of the queried flag, and only once the query
                // answers.
                StateManager.getInstance().query(new StateCallback() {
                    @Override
                    public void onResult(boolean isShowRed) {
                        SignalInfoLauncher.launch(context, !isShowRed);
                    }
                });
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    @Override
    public void onVisible() {
        if (userVisible)
            refreshData();
    }

    private void refreshData() {
        // An empty or null SSID is shown as "-".
        String connectedSSID = WifiHelper.getSsid(context);
        if(TextUtils.isEmpty(connectedSSID))
            connectedSSID = "-";
        WifiInfo wifiInfo = WifiHelper.getWifiInfo(context);
        binding.tvSignalStrength.setText(wifiInfo.getRssi() + " dBm");
        List<WiFiSignalInfo> data = AccessPointScanner.getInstance(context).getSignalInfos();
        // With no scan results the method stops after setting the RSSI, so the connection fields,
        // counts and list keep their earlier values.
        if (data == null)
            return;

        binding.tvSignalIntensityConnectedSsid.setText(connectedSSID);
        binding.tvSignalIntensityIp.setText(WifiHelper.getIpAddress(context));
        ChannelInfo channelInfo = AccessPointScanner.getInstance(context).getCurrentChannel();

        // The frequency shown is the integer mean of the channel's start and end; e.g. 2401 and
        // 2423 give 4824 / 2 = 2412 MHz.
        binding.tvSignalIntensityChannel.setText(channelInfo.channel + "(" + (channelInfo.getStartFrequency() + channelInfo.getEndFrequency()) / 2 + " MHz)");
        binding.tvSignalIntensitySpeed.setText(WifiHelper.getLinkSpeed(context) + "Mbps");
        // Results in neither range count toward no band but still count in data.size() below.
        int count2GHz = 0;
        int count5GHz = 0;
        ChannelInfo.Ranges range;
        for (WiFiSignalInfo info : data) {
            range = info.channelInfo.range;
            if (ChannelInfo.Ranges.Channel_2G.equals(range)) {
                count2GHz++;
            }
            if (ChannelInfo.Ranges.Channel_5G.equals(range)) {
                count5GHz++;
            }
        }
        // The title shows the total number of results, with the 2.4 GHz count in parentheses.
        binding.tvSignalIntensityTitleSsidCount.setText("WiFi " + data.size() + " （ " + count2GHz + " )");
        binding.tvSignalIntensityTitle5g.setText("5GHz : " + count5GHz);
        binding.tvSignalIntensityTitle2g.setText("2.4GHz : " + count2GHz);
        // The layout manager and adapter are attached only once; every later refresh goes through
        // mergeSignals.
        if(signalAdapter == null) {
            signalAdapter = new SignalAdapter();
            signalAdapter.setSignals(data);
            binding.rvSignalIntensityList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.rvSignalIntensityList.setAdapter(signalAdapter);
        } else {
            signalAdapter.mergeSignals(data);
        }
    }

    /**
     * Shared by all binds and created lazily in computeLevelPercent.
     */
    private Random random;
    private class SignalAdapter extends RecyclerView.Adapter {
        private List<WiFiSignalInfo> signals;
        public SignalAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SignalItemHolder(context.getLayoutInflater().inflate(R.layout.adapter_signal_intensity_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // ssid
            final WiFiSignalInfo signal = signals.get(position);
            // Read on every bind, so the highlight follows the current connection as rows are
            // rebound.
            String connectedBssid = WifiHelper.getBssid(context);
            if (TextUtils.equals(signal.BSSID, connectedBssid)) {
                ((SignalItemHolder)holder).layoutRoot.setBackgroundColor(getResources().getColor(R.color.trans_gray));
            } else {
                ((SignalItemHolder)holder).layoutRoot.setBackgroundColor(getResources().getColor(R.color.white));
            }
            ((SignalItemHolder) holder).channelText.setText(getString(R.string.analyzer_info_channel) + ": " + signal.channelInfo.channel + "(" + (signal.channelInfo.getStartFrequency() + signal.channelInfo.getEndFrequency()) / 2 + ")");
            ((SignalItemHolder) holder).ssidText.setText(signal.SSID + "[" + signal.BSSID + "]");
            ((SignalItemHolder) holder).securityText.setText(getString(R.string.security) + ": " + signal.security);
            ((SignalItemHolder) holder).levelText.setText(signal.level + " dBm");
            ((SignalItemHolder)holder).graphView.setPercent(computeLevelPercent(signal.level));
            // The listener is replaced on every bind, so a recycled row opens the signal that is
            // now bound to it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SignalInfoActivity.class);
                    // The chosen result travels to SignalInfoActivity under the key "signal_info".
                    intent.putExtra("signal_info", signal);
                    startActivity(intent);
                }
            });
        }

        // Maps a dBm level to a percentage, slightly jittered at the top end
        private int computeLevelPercent(int level) {
            if (random == null) {
                random = new Random();
            }
            // Shifted so that -35 dBm becomes 0. Traces: -30 dBm gives 99 or 100; -50 gives -15,
            // so 100 + (-5) = 95; -60 gives -25, so 85; -70 gives -35, so 80 - 20 = 60; -85 gives
            // -50, so 20 - 10 = 10; -90 and weaker give 0. Division truncates toward zero, so -16
            // / 3 = -5.
            level = level + 35;
            if (level >= 0) {
                level = 100 - random.nextInt(2);
            } else if (level >= -20) {
                level = 100 + level / 3;
            } else if (level >= -30) {
                level = 100 + level + 10;
            } else if (level >= -45) {
                level = 80 + (level + 30) * 4;
            } else if (level >= -55) {
                level = 20 + (level + 45) * 2;
            } else {
                level = 0;
            }
            return level;
        }
        @Override
        public int getItemCount() {
            // Null until setSignals or mergeSignals has run.
            if (signals == null)
                return 0;
            return signals.size();
        }

        /**
         * Keeps the given list itself, so later merges update and append to that same list object.
         */
        public void setSignals(List<WiFiSignalInfo> signals) {
            this.signals = signals;
            notifyDataSetChanged();
        }

        /**
         * The first call copies the input into a new list. After that, each incoming result is
         * matched by BSSID: its level is written onto every known entry with that BSSID, or it is
         * appended if none matches. Two results in one batch that share a BSSID become one entry,
         * because the first is appended before the second is checked.
         */
        public void mergeSignals(List<WiFiSignalInfo> signals) {
            if (this.signals == null) {
                this.signals = new ArrayList<>();
                this.signals.addAll(signals);
            } else {
                for (WiFiSignalInfo info : signals) {
                    boolean isMatch = false;
                    for(WiFiSignalInfo known : this.signals) {
                        if (known.BSSID.equals(info.BSSID)) {
                            isMatch = true;
                            if (known.level != info.level) {
                                known.level = info.level;
                            }
                        }
                    }
                    if (!isMatch) {
                        this.signals.add(info);
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Looks up each row's child views once, so binding only sets their text and colors.
         */
        private class SignalItemHolder extends RecyclerView.ViewHolder {
            private TextView ssidText;
            private TextView securityText;
            private TextView levelText;
            private TextView channelText;
            private ProgressView graphView;
            private LinearLayout layoutRoot;
            public SignalItemHolder(View itemView) {
                super(itemView);
                // The row root is cast to LinearLayout because its background marks the connected
                // access point.
                layoutRoot = (LinearLayout) itemView.findViewById(R.id.lv_wifi);
                ssidText = (TextView) itemView.findViewById(R.id.activity_signal_intensity_list_item_ssid);
                securityText = (TextView) itemView.findViewById(R.id.activity_signal_intensity_list_item_cap);
                levelText = (TextView) itemView.findViewById(R.id.activity_signal_intensity_list_item_signal);
                channelText = (TextView) itemView.findViewById(R.id.activity_signal_intensity_list_item_channel);
                graphView = (ProgressView) itemView.findViewById(R.id.activity_signal_intensity_list_item_channel_graphics);
            }
        }
    }
}
