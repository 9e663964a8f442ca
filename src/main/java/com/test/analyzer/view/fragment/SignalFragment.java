/*
 * Draws nearby access points from AccessPointScanner on a SignalGraphicsView chart, one band at a
 * time, and shows the connected SSID. loadData, called from initView, gets the scanner singleton
 * and draws 2.4 GHz first. onClick switches between showBand24 and showBand5. onVisible redraws
 * the band named by show24G while the fragment is visible to the user. showBand24 lays a fixed
 * grid of fourteen empty channel blocks under the scanned 2.4 GHz signals. showBand5 draws only
 * the scanned 5 GHz signals, plus at most two empty neighbouring channels. onStop asks the scanner
 * to stop, and tapping the info card shows an ad before opening the signal info screen.
 */
package com.test.analyzer.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.test.analyzer.R;
import com.test.analyzer.binding.WifiSignalBindingBase;
import com.test.analyzer.data.ChannelInfo;
import com.test.analyzer.data.WiFiSignalInfo;
import com.test.analyzer.utils.AccessPointScanner;
import com.test.analyzer.utils.ChannelUtils;
import com.test.analyzer.utils.Pair;
import com.test.analyzer.utils.SignalInfoLauncher;
import com.test.analyzer.utils.UniqueArrayList;
import com.test.analyzer.utils.WifiHelper;
import com.test.analyzer.view.SignalGraphicsView;
import com.zennora.base.ad.AdManager;
import com.zennora.base.ad.ResultCallback;
import com.zennora.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SignalFragment extends BaseFragment<WifiSignalBindingBase>
    implements View.OnClickListener {

    private AccessPointScanner wifiInfoHelper;
    /**
     * This decides which band onVisible redraws. onClick keeps it opposite to
     * channelStyle.is5G.
     */
    private boolean show24G = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_signal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupChart();

        binding.channelStyle.setOnClickListener(this);

        // The chart shares this fragment as its click listener, but onClick acts only on a view
        // whose id is main_channel_style_view.
        binding.signalGraphics.setOnClickListener(this);

        loadData();
    }

    @Override
    protected void initListener() {
        binding.cvWifiInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showAd(new ResultCallback() {
                    @Override
                    public void onResult(boolean showSuccess) {
                        SignalInfoLauncher.launch(context, !showSuccess);
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Holds the last setUserVisibleHint value. It starts false, so onVisible draws nothing until a
     * true hint has arrived.
     */
    private boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    @Override
    public void onVisible() {
        if (userVisible) {
            if (show24G) {
                // Each redraw uses the scanner's current list, so results that arrived while the
                // fragment was hidden appear here.
                showBand24(wifiInfoHelper.getSignalInfos());
            } else {
                showBand5(wifiInfoHelper.getSignalInfos());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any exception thrown by stop is caught and ignored, so onStop always completes.
        try {
            wifiInfoHelper.stop();
        } catch (Exception e) {

        }
    }

    private void loadData() {
        // wifiInfoHelper is set only here. onVisible, onClick and onStop all depend on it.
        wifiInfoHelper = AccessPointScanner.getInstance(context);
        showBand24(wifiInfoHelper.getSignalInfos());
    }

    private void setupChart() {
        // Rotates the Y-axis label by -90 degrees around a pivot at its left edge, 40 pixels down,
        // so the label reads from bottom to top.
        binding.tvTableY.setPivotX(0);
        binding.tvTableY.setPivotY(40.0F);
        binding.tvTableY.setRotation(-90);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The SSID is refreshed on every resume. A null or empty value keeps the old text.
        String ssid = WifiHelper.getSsid(context.getApplicationContext());
        if (!TextUtils.isEmpty(ssid)) {
            binding.tvWifiConnected.setText(ssid);
        }
    }

    private void showBand24(List<WiFiSignalInfo> wiFiSignalInfos) {
        List<SignalGraphicsView.ApSignal> signals = new ArrayList<>();
        // Keys are start and end frequencies in MHz, and each block is 20 MHz wide. Channel 1
        // spans 2402 to 2422 MHz, centred on 2412. Channels 1 to 13 step by 5 MHz, and channel 14
        // spans 2474 to 2494 MHz.
        Map<Pair<Integer, Integer>, Integer> channels = new HashMap<>();

        //Add available channels
        channels.put(new Pair<Integer, Integer>(2402, 2422), 1);
        channels.put(new Pair<Integer, Integer>(2407, 2427), 2);
        channels.put(new Pair<Integer, Integer>(2412, 2432), 3);
        channels.put(new Pair<Integer, Integer>(2417, 2437), 4);
        channels.put(new Pair<Integer, Integer>(2422, 2442), 5);
        channels.put(new Pair<Integer, Integer>(2427, 2447), 6);
        channels.put(new Pair<Integer, Integer>(2432, 2452), 7);
        channels.put(new Pair<Integer, Integer>(2437, 2457), 8);
        channels.put(new Pair<Integer, Integer>(2442, 2462), 9);
        channels.put(new Pair<Integer, Integer>(2447, 2467), 10);
        channels.put(new Pair<Integer, Integer>(2452, 2472), 11);
        channels.put(new Pair<Integer, Integer>(2457, 2477), 12);
        channels.put(new Pair<Integer, Integer>(2462, 2482), 13);
        channels.put(new Pair<Integer, Integer>(2474, 2494), 14);

        //初始化方块
        for (Pair<Integer, Integer> freqPair : channels.keySet()) {
            SignalGraphicsView.ApSignal apSignal =
                    SignalGraphicsView.ApSignal.obtain(null);

            // Grid blocks get only a frequency span and a channel number, with no SSID, level or
            // colour set.
            apSignal.setStartFreq(freqPair.first);
            apSignal.setEndFreq(freqPair.second);
            apSignal.setChannel(channels.get(freqPair));
            signals.add(apSignal);
        }

        Iterator<WiFiSignalInfo> iterator = wiFiSignalInfos.iterator();
        while(iterator.hasNext()) {
            WiFiSignalInfo wiFiSignalInfo = iterator.next();
            // Signals above 3000 MHz belong to the 5 GHz chart and are skipped here.
            if (wiFiSignalInfo.frequency > 3000) {
                continue;
            }
            SignalGraphicsView.ApSignal apSignal =
                    SignalGraphicsView.ApSignal.obtain(null);

            apSignal.setSsid(wiFiSignalInfo.SSID);
            apSignal.setLevel(wiFiSignalInfo.level);
            apSignal.setChannel(wiFiSignalInfo.channelInfo.channel);
            apSignal.setStartFreq(wiFiSignalInfo.channelInfo.getStartFrequency());
            apSignal.setEndFreq(wiFiSignalInfo.channelInfo.getEndFrequency());

            // The network marked isMine is drawn in yellow. Other signals keep the default colour
            // of ApSignal.
            if (wiFiSignalInfo.isMine) {
                apSignal.setColor(Color.YELLOW);
            }

            signals.add(apSignal);
        }

        binding.signalGraphics.setWiFiAps(signals);
    }

    private void showBand5(List<WiFiSignalInfo> wiFiSignalInfos) {
        List<SignalGraphicsView.ApSignal> signals = new ArrayList<>();

        // Records the channel of each 5 GHz signal. After sorting, the first and last entries are
        // the lowest and highest channels in use.
        UniqueArrayList<Integer> channelList = new UniqueArrayList<>();
        for (WiFiSignalInfo wiFiSignalInfo : wiFiSignalInfos) {
            // Signals below 3000 MHz belong to the 2.4 GHz chart and are skipped here.
            if (wiFiSignalInfo.frequency < 3000) {
                continue;
            }

            SignalGraphicsView.ApSignal apSignal =
                    SignalGraphicsView.ApSignal.obtain(null);

            apSignal.setSsid(wiFiSignalInfo.SSID);
            apSignal.setLevel(wiFiSignalInfo.level);
            apSignal.setChannel(wiFiSignalInfo.channelInfo.channel);
            apSignal.setStartFreq(wiFiSignalInfo.channelInfo.getStartFrequency());
            apSignal.setEndFreq(wiFiSignalInfo.channelInfo.getEndFrequency());

            if (wiFiSignalInfo.isMine) {
                apSignal.setColor(Color.YELLOW);
            }

            signals.add(apSignal);

            channelList.add(wiFiSignalInfo.channelInfo.channel);
        }

        Collections.sort(channelList);
        // With few channels in use, pad the chart with an empty neighbouring channel on each side
        if (channelList.size() < 5  && channelList.size() > 0) {
            try {
                List<Integer> channels = ChannelUtils.get5GChannels();

                // Positions refer to the 5 GHz channel list. For example, if the used channels sit
                // at positions 0 and 2, no lower neighbour is added and the channel at position 3
                // is added above.
                int minChannelBegin = channels.indexOf(channelList.get(0));
                int maxChannelEnd = channels.indexOf(channelList.get(channelList.size() - 1));

                if (minChannelBegin > 0) {
                    SignalGraphicsView.ApSignal apSignal =
                            SignalGraphicsView.ApSignal.obtain(null);
                    apSignal.setSsid("");
                    // Padding entries have an empty SSID and a level of -100, and they only widen
                    // the chart's range.
                    apSignal.setLevel(-100);
                    apSignal.setChannel(channels.get(minChannelBegin - 1));
                    ChannelInfo channelInfo = ChannelUtils.getChannelInfo(ChannelUtils.toFrequency(channels.get(minChannelBegin - 1)));
                    apSignal.setStartFreq(channelInfo.getStartFrequency());
                    apSignal.setEndFreq(channelInfo.getEndFrequency());
                    signals.add(apSignal);
                }
                if (maxChannelEnd + 1 < channels.size()) {
                    SignalGraphicsView.ApSignal apSignal =
                            SignalGraphicsView.ApSignal.obtain(null);
                    apSignal.setSsid("");
                    apSignal.setLevel(-100);
                    apSignal.setChannel(channels.get(maxChannelEnd + 1));
                    ChannelInfo channelInfo = ChannelUtils.getChannelInfo(ChannelUtils.toFrequency(channels.get(maxChannelEnd + 1)));
                    apSignal.setStartFreq(channelInfo.getStartFrequency());
                    apSignal.setEndFreq(channelInfo.getEndFrequency());
                    signals.add(apSignal);
                }
            } catch (Exception ex) {
            }
        }

        binding.signalGraphics.setWiFiAps(signals);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.main_channel_style_view) {
            // is5G and show24G are flipped together, because onVisible reads show24G to pick
            // the band.
            if (binding.channelStyle.is5G) {
                binding.channelStyle.is5G = false;
                show24G = true;
                binding.channelStyle.select2G();
                // Each toggle rebuilds the chart from the scanner's current list rather than
                // reusing the previous drawing.
                showBand24(wifiInfoHelper.getSignalInfos());
            } else {
                binding.channelStyle.select5G();
                binding.channelStyle.is5G = true;
                show24G = false;
                showBand5(wifiInfoHelper.getSignalInfos());
            }
        }
    }
}
