/*
 * Holds public final references to the twelve views of the signal-intensity screen: two cards, a
 * RelativeLayout container, a RecyclerView list and eight TextViews. The protected constructor
 * passes the component, root and local-field count to ViewDataBinding first and then stores each
 * view as given. FragmentSignalIntensityBinding supplies them positionally, so this parameter
 * order and that subclass's argument order must change together.
 */
package com.test.analyzer.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class SignalIntensityBindingBase extends ViewDataBinding {

    @NonNull
    public final CardView cvSuggest;

    @NonNull
    public final CardView cvWifiInfo;

    /**
     * Named with an lv prefix but typed as a RelativeLayout; it receives slot 1, the view with id
     * lv_wifi_info.
     */
    @NonNull
    public final RelativeLayout lvWifiInfo;

    @NonNull
    public final RecyclerView rvSignalIntensityList;

    @NonNull
    public final TextView tvSignalIntensityChannel;

    @NonNull
    public final TextView tvSignalIntensityConnectedSsid;

    @NonNull
    public final TextView tvSignalIntensityIp;

    @NonNull
    public final TextView tvSignalIntensitySpeed;

    /**
     * These three TextViews come from the ids tv_signal_intensity_title_2g,
     * tv_signal_intensity_title_5g and tv_signal_intensity_title_ssid_count.
     */
    @NonNull
    public final TextView tvSignalIntensityTitle2g;

    @NonNull
    public final TextView tvSignalIntensityTitle5g;

    @NonNull
    public final TextView tvSignalIntensityTitleSsidCount;

    @NonNull
    public final TextView tvSignalStrength;

    protected SignalIntensityBindingBase(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CardView cvSuggest
        , CardView cvWifiInfo
        , RelativeLayout lvWifiInfo
        , RecyclerView rvSignalIntensityList
        , TextView tvSignalIntensityChannel
        , TextView tvSignalIntensityConnectedSsid
        , TextView tvSignalIntensityIp
        , TextView tvSignalIntensitySpeed
        , TextView tvSignalIntensityTitle2g
        , TextView tvSignalIntensityTitle5g
        , TextView tvSignalIntensityTitleSsidCount
        , TextView tvSignalStrength
    ) {
        // The superclass is initialised before any field is assigned;
        // FragmentSignalIntensityBinding passes 0 as localFieldCount.
        super(bindingComponent, root_, localFieldCount);
        this.cvSuggest = cvSuggest;
        this.cvWifiInfo = cvWifiInfo;
        this.lvWifiInfo = lvWifiInfo;
        this.rvSignalIntensityList = rvSignalIntensityList;
        this.tvSignalIntensityChannel = tvSignalIntensityChannel;
        this.tvSignalIntensityConnectedSsid = tvSignalIntensityConnectedSsid;
        this.tvSignalIntensityIp = tvSignalIntensityIp;
        this.tvSignalIntensitySpeed = tvSignalIntensitySpeed;
        this.tvSignalIntensityTitle2g = tvSignalIntensityTitle2g;
        this.tvSignalIntensityTitle5g = tvSignalIntensityTitle5g;
        this.tvSignalIntensityTitleSsidCount = tvSignalIntensityTitleSsidCount;
        this.tvSignalStrength = tvSignalStrength;
    }
}
