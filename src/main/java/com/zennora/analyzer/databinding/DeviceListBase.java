/*
 * Abstract data-binding base for a device-list layout that stores its views as public final fields
 * and registers the included device-count binding as a child of this one.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zennora.analyzer.test.view.RecyclerViewHeader;

public abstract class DeviceListBase extends ViewDataBinding {

 @NonNull
 public final FloatingActionButton fabDevice;

 @NonNull
 public final CoordinatorLayout coordinator;

 @NonNull
 public final LinearLayout container;

 @NonNull
 public final RecyclerViewHeader rvHeader;

 @NonNull
 public final ProgressBar progressBar;

 @NonNull
 public final RecyclerView recyclerviewDevice;

 /**
  * The binding of an included layout, not a view; it is linked through setContainedBinding in the
  * constructor.
  */
 @NonNull
 public final WifiDeviceCountBinding deviceCountLayout;

/**
 * Parameters arrive in the order declared here, and a subclass must follow that order when passing
 * its mapped views.
 */
protected DeviceListBase(DataBindingComponent component, View rootView, int localFieldCount,
     FloatingActionButton fabDevice, CoordinatorLayout coordinator, LinearLayout container,
     RecyclerViewHeader rvHeader, ProgressBar progressBar, RecyclerView recyclerviewDevice,
     WifiDeviceCountBinding deviceCountLayout) {
 super(component, rootView, localFieldCount);
 this.fabDevice = fabDevice;
 this.coordinator = coordinator;
 this.container = container;
 this.rvHeader = rvHeader;
 this.progressBar = progressBar;
 this.recyclerviewDevice = recyclerviewDevice;
 this.deviceCountLayout = deviceCountLayout;
 // Placed after the field assignment, since it reads this.deviceCountLayout.
 setContainedBinding(this.deviceCountLayout);

}

}
