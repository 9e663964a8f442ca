/*
 * Shows the details of one Wi-Fi access point and an ad slot, inside the back-navigation frame
 * built by its parent class. The access point arrives in the launching Intent as a serializable
 * extra named "signal_info". The parent's onCreate calls getContentLayoutId and getTitleResId to
 * build the frame. That is why super.onCreate must run before initViews and setupAd look up views
 * by id.
 */
package com.test.analyzer.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.test.analyzer.R;
import com.test.analyzer.data.WiFiSignalInfo;
import com.test.analyzer.view.activity.base.AnalyzerBaseBackActivity;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.AdListener;
import com.zennora.base.ad.AdManager;

public class SignalInfoActivity extends AnalyzerBaseBackActivity {

    private WiFiSignalInfo signalInfo;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_singal_info;
    }

    @Override
    protected int getTitleResId() {
        return R.string.analyzer_info_channel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getSerializableExtra returns null when the Intent has no such extra. initViews then
        // skips every field and leaves the layout's default texts.
        signalInfo = (WiFiSignalInfo) getIntent().getSerializableExtra("signal_info");
        initViews();
        setupAd();
    }

    private void initViews() {
        if (signalInfo != null) {
            TextView tvSsid = (TextView) findViewById(R.id.tv_ssid);
            tvSsid.setText(signalInfo.SSID);

            TextView tvMac = (TextView) findViewById(R.id.tv_mac);
            tvMac.setText(signalInfo.BSSID);

            TextView tvSecurity = (TextView) findViewById(R.id.tv_security);
            tvSecurity.setText(signalInfo.security);

            TextView tvSignalStrength = (TextView) findViewById(R.id.tv_signal_strength);
            // The level is shown as a number with a dBm suffix, so a level of -60 displays as "-60
            // dBm".
            tvSignalStrength.setText(signalInfo.level + " dBm");

            TextView tvChannel = (TextView) findViewById(R.id.tv_channel);
            // channelInfo is read without a null check, so any signal info passed in must carry
            // one.
            tvChannel.setText(String.valueOf(signalInfo.channelInfo.channel));

            TextView tvFrequency = (TextView) findViewById(R.id.tv_frequency);
            tvFrequency.setText(signalInfo.frequency + " MHz");
        }
    }

    private void setupAd() {
        FrameLayout flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        AdManager.getInstance().loadAd(this, flAdContainer, "wifi_info", WiFiADModel.AD_MODEL_LIGHT_MIDDLE, false, new AdListener() {
            @Override
            public void onAdLoaded() {
                // The container is made visible only after a successful load. Failure and close do
                // nothing, so the container otherwise keeps the visibility its layout gives it.
                findViewById(R.id.fl_ad_container).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }
}
