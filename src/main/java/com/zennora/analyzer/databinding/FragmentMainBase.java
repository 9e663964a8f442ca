/*
 * Abstract data-binding base for the fragment_main layout. It stores that layout's views,
 * including an arc progress view and a line chart from external libraries, as public final fields
 * set once by a subclass constructor. No nested binding is registered, so a subclass has no child
 * to forward rebinds to.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import devlight.io.library.ArcProgressStackView;

public abstract class FragmentMainBase extends ViewDataBinding {

 @NonNull
 public final ArcProgressStackView avProgressSignal;

 @NonNull
 public final ConstraintLayout clContainer;

 @NonNull
 public final CardView cvWifiSpeed;

 @NonNull
 public final LinearLayout lvRouterSettings;

 @NonNull
 public final LinearLayout lvStatus;

 @NonNull
 public final LinearLayout lvWifiSecurity;

 @NonNull
 public final TextView textView3;

 @NonNull
 public final LineChart trafficChart;

 @NonNull
 public final TextView tvMac;

 @NonNull
 public final TextView tvPercent;

 @NonNull
 public final TextView tvSignalPercent;

 @NonNull
 public final TextView tvWifiName;

/**
 * Parameters are in alphabetical field order, not layout order, so a subclass must match this list
 * by name. FragmentMainBinding, for example, passes slot 5 first and slot 2 last.
 */
protected FragmentMainBase(DataBindingComponent component, View rootView, int localFieldCount,
    ArcProgressStackView avProgressSignal, ConstraintLayout clContainer, CardView cvWifiSpeed,
    LinearLayout lvRouterSettings, LinearLayout lvStatus, LinearLayout lvWifiSecurity, TextView textView3,
    LineChart trafficChart, TextView tvMac, TextView tvPercent, TextView tvSignalPercent, TextView tvWifiName) {
  super(component, rootView, localFieldCount);
  this.avProgressSignal = avProgressSignal;
  this.clContainer = clContainer;
  this.cvWifiSpeed = cvWifiSpeed;
  this.lvRouterSettings = lvRouterSettings;
  this.lvStatus = lvStatus;
  this.lvWifiSecurity = lvWifiSecurity;
  this.textView3 = textView3;
  this.trafficChart = trafficChart;
  this.tvMac = tvMac;
  this.tvPercent = tvPercent;
  this.tvSignalPercent = tvSignalPercent;
  this.tvWifiName = tvWifiName;

}

}
