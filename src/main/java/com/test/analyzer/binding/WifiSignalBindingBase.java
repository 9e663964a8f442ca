/*
 * Holds public final references to the views of the Wi-Fi signal screen, including the custom
 * SignalGraphicsView and ChannelStyleView. The protected constructor initialises ViewDataBinding
 * and then stores each argument. FragmentWifiSignalBinding passes the views positionally, so
 * same-typed parameters such as the five TextViews depend on its argument order.
 */
package com.test.analyzer.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.test.analyzer.view.ChannelStyleView;
import com.test.analyzer.view.SignalGraphicsView;

public abstract class WifiSignalBindingBase extends ViewDataBinding {

    @NonNull
    public final CardView cvWifiInfo;

    /**
     * Filled from the view with id graphics (slot 7 in FragmentWifiSignalBinding).
     */
    @NonNull
    public final SignalGraphicsView signalGraphics;

    /**
     * Filled from the view with id main_channel_style_view (slot 3).
     */
    @NonNull
    public final ChannelStyleView channelStyle;

    @NonNull
    public final RelativeLayout mainTable;

    @NonNull
    public final TextView tv2g;

    @NonNull
    public final TextView tv5g;

    @NonNull
    public final TextView tvTableX;

    @NonNull
    public final TextView tvTableY;

    @NonNull
    public final TextView tvWifiConnected;

    protected WifiSignalBindingBase(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CardView cvWifiInfo
        , SignalGraphicsView signalGraphics
        , ChannelStyleView channelStyle
        , RelativeLayout mainTable
        , TextView tv2g
        , TextView tv5g
        , TextView tvTableX
        , TextView tvTableY
        , TextView tvWifiConnected
    ) {
        // The superclass is constructed first; FragmentWifiSignalBinding passes 0 as
        // localFieldCount.
        super(bindingComponent, root_, localFieldCount);
        this.cvWifiInfo = cvWifiInfo;
        this.signalGraphics = signalGraphics;
        this.channelStyle = channelStyle;
        this.mainTable = mainTable;
        this.tv2g = tv2g;
        this.tv5g = tv5g;
        this.tvTableX = tvTableX;
        this.tvTableY = tvTableY;
        this.tvWifiConnected = tvWifiConnected;
    }
}
