/*
 * Holds public final references to the eight views of the Wi-Fi info screen: a card, an ad
 * container and six TextViews. The constructor initialises ViewDataBinding first and then stores
 * each view exactly as passed; ActivitySingalInfoBinding fills them from its mapped slots in this
 * parameter order.
 */
package com.test.analyzer.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class WifiInfoBindingBase extends ViewDataBinding {

    @NonNull
    public final CardView cvWifiInfo;

    /**
     * Receives the view with id fl_ad_container, slot 8 in ActivitySingalInfoBinding.
     */
    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final TextView tvChannel;

    @NonNull
    public final TextView tvFrequency;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvSecurity;

    @NonNull
    public final TextView tvSignalStrength;

    @NonNull
    public final TextView tvSsid;

    protected WifiInfoBindingBase(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CardView cvWifiInfo
        , FrameLayout flAdContainer
        , TextView tvChannel
        , TextView tvFrequency
        , TextView tvMac
        , TextView tvSecurity
        , TextView tvSignalStrength
        , TextView tvSsid
    ) {
        // ViewDataBinding must be constructed before the fields are set; the subclass passes 0
        // observed fields.
        super(bindingComponent, root_, localFieldCount);
        this.cvWifiInfo = cvWifiInfo;
        this.flAdContainer = flAdContainer;
        this.tvChannel = tvChannel;
        this.tvFrequency = tvFrequency;
        this.tvMac = tvMac;
        this.tvSecurity = tvSecurity;
        this.tvSignalStrength = tvSignalStrength;
        this.tvSsid = tvSsid;
    }
}
