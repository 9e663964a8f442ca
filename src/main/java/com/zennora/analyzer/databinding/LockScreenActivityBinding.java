/*
 * Holds the lock screen's views for a subclass that maps the layout. The subclass passes in each
 * view, and the included device card as its own binding.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Base for the lock screen binding: clock, date, battery, settings button and the included device
 * card.
 */
public abstract class LockScreenActivityBinding extends ViewDataBinding {

 @NonNull
 public final TextView tvTime;

 @NonNull
 public final TextView tvMonth;

 @NonNull
 public final TextView tvDay;

 @NonNull
 public final View batteryLevel;

 @NonNull
 public final TextView tvBattery;

 @NonNull
 public final Button btnSetting;

 @NonNull
 public final IncludeLockScreenLayoutBinding deviceCard;

/**
 * The subclass supplies every view; none is looked up here.
 */
protected LockScreenActivityBinding(DataBindingComponent component, View rootView, int localFieldCount,
     TextView tvTime, TextView tvMonth, TextView tvDay, View batteryLevel, TextView tvBattery,
     Button btnSetting, IncludeLockScreenLayoutBinding deviceCard) {
 super(component, rootView, localFieldCount);
 this.tvTime = tvTime;
 this.tvMonth = tvMonth;
 this.tvDay = tvDay;
 this.batteryLevel = batteryLevel;
 this.tvBattery = tvBattery;
 this.btnSetting = btnSetting;
 this.deviceCard = deviceCard;
 // Registering the card as a contained binding ties its rebinds to this binding, so both are
 // updated together.
 setContainedBinding(this.deviceCard);

}

}
