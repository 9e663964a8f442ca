package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Base for the included title bar; the toolbar is the layout's root.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

 @NonNull
 public final Toolbar toolbar;

protected ToolbarBinding(DataBindingComponent component, View rootView, int localFieldCount,
    Toolbar toolbar) {
  super(component, rootView, localFieldCount);
  this.toolbar = toolbar;

}

}
