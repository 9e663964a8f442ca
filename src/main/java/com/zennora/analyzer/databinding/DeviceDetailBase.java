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

/**
 * Holds views a subclass pulls from its mapped bindings. toolbar is the binding of an included
 * layout, not a plain view.
 */
public abstract class DeviceDetailBase extends ViewDataBinding {

 @NonNull
 public final AppCompatImageView appCompatImageView;

 @NonNull
 public final AppCompatTextView appCompatTextView;

 @NonNull
 public final LinearLayout linearLayout;

 @NonNull
 public final AppCompatButton appCompatButton;

 @NonNull
 public final TextView firstText;

 @NonNull
 public final TextView secondText;

 @NonNull
 public final TextView thirdText;

 @NonNull
 public final TextView fourthText;

 @NonNull
 public final TextView fifthText;

 @NonNull
 public final FrameLayout frameLayout;

 @NonNull
 public final Button button;

 @NonNull
 public final ImageView imageView;

 @NonNull
 public final ToolbarBinding toolbar;

/**
 * localFieldCount goes to ViewDataBinding unchanged. The view arguments are stored in the order
 * given, so subclasses must pass them in this order.
 */
protected DeviceDetailBase(DataBindingComponent component, View rootView, int localFieldCount,
     AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, LinearLayout linearLayout,
     AppCompatButton appCompatButton, TextView firstText, TextView secondText, TextView thirdText,
     TextView fourthText, TextView fifthText, FrameLayout frameLayout, Button button, ImageView imageView,
     ToolbarBinding toolbar) {
 super(component, rootView, localFieldCount);
 this.appCompatImageView = appCompatImageView;
 this.appCompatTextView = appCompatTextView;
 this.linearLayout = linearLayout;
 this.appCompatButton = appCompatButton;
 this.firstText = firstText;
 this.secondText = secondText;
 this.thirdText = thirdText;
 this.fourthText = fourthText;
 this.fifthText = fifthText;
 this.frameLayout = frameLayout;
 this.button = button;
 this.imageView = imageView;
 this.toolbar = toolbar;
 // This line reads this.toolbar, so it must follow the assignment. It links the included binding
 // to this one.
 setContainedBinding(this.toolbar);

}

}
