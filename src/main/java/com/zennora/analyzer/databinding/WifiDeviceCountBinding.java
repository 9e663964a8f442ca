package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Base for the device-count header of the device list: the Wi-Fi name and the number of devices.
 */
public abstract class WifiDeviceCountBinding extends ViewDataBinding {

 @NonNull
 public final TextView deviceCountText;

 @NonNull
 public final TextView wifiNameText;

protected WifiDeviceCountBinding(DataBindingComponent component, View rootView, int localFieldCount,
     TextView deviceCountText, TextView wifiNameText) {
 super(component, rootView, localFieldCount);
 this.deviceCountText = deviceCountText;
 this.wifiNameText = wifiNameText;

}

}
