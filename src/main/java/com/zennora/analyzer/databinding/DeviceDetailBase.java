/*
 * Abstract data-binding base for a device-detail layout: it exposes the layout's views as public
 * final fields that a subclass constructor fills exactly once, and ties a nested toolbar binding
 * to itself as a contained binding.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DeviceDetailBase extends ViewDataBinding {

 @NonNull
 public final AppCompatImageView ivDeviceIcon;

 @NonNull
 public final AppCompatTextView tvDeviceName;

 @NonNull
 public final LinearLayout llDeviceInfo;

 @NonNull
 public final AppCompatButton btnDeviceMark;

 @NonNull
 public final TextView tvDeviceIp;

 @NonNull
 public final TextView tvDeviceMac;

 @NonNull
 public final TextView tvDeviceVendor;

 @NonNull
 public final TextView tvDeviceKind;

 @NonNull
 public final TextView tvDeviceHost;

 @NonNull
 public final FrameLayout flDeviceIcon;

 @NonNull
 public final Button btnDeviceRename;

 @NonNull
 public final ImageView ivDeviceMarked;

 /**
  * Holds the binding of an included toolbar rather than a single view, which is why it is passed
  * to setContainedBinding below.
  */
 @NonNull
 public final ToolbarBinding toolbar;

/**
 * Subclasses hand over views already located in the inflated tree, and localFieldCount goes
 * unchanged to ViewDataBinding. Every view parameter is stored as-is; the NonNull annotations are
 * the only statement that null is not expected.
 */
protected DeviceDetailBase(DataBindingComponent component, View rootView, int localFieldCount,
     AppCompatImageView ivDeviceIcon, AppCompatTextView tvDeviceName, LinearLayout llDeviceInfo,
     AppCompatButton btnDeviceMark, TextView tvDeviceIp, TextView tvDeviceMac, TextView tvDeviceVendor,
     TextView tvDeviceKind, TextView tvDeviceHost, FrameLayout flDeviceIcon, Button btnDeviceRename,
     ImageView ivDeviceMarked, ToolbarBinding toolbar) {
 super(component, rootView, localFieldCount);
 this.ivDeviceIcon = ivDeviceIcon;
 this.tvDeviceName = tvDeviceName;
 this.llDeviceInfo = llDeviceInfo;
 this.btnDeviceMark = btnDeviceMark;
 this.tvDeviceIp = tvDeviceIp;
 this.tvDeviceMac = tvDeviceMac;
 this.tvDeviceVendor = tvDeviceVendor;
 this.tvDeviceKind = tvDeviceKind;
 this.tvDeviceHost = tvDeviceHost;
 this.flDeviceIcon = flDeviceIcon;
 this.btnDeviceRename = btnDeviceRename;
 this.ivDeviceMarked = ivDeviceMarked;
 this.toolbar = toolbar;
 // Must stay after the assignment above because it reads this.toolbar; called earlier, it would
 // receive null.
 setContainedBinding(this.toolbar);

}

}
