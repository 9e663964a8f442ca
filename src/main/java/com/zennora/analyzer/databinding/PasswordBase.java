/*
 * Abstract data-binding base that holds the views of the fragment_password layout as public final
 * fields, each assigned once by its constructor from views a subclass has already mapped.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PasswordBase extends ViewDataBinding {

 @NonNull
 public final FrameLayout flAdContainer;

 @NonNull
 public final LinearLayout llTitle;

 @NonNull
 public final RecyclerView rlvPassword;

 @NonNull
 public final SearchView svPassword;

 @NonNull
 public final TextView tvPasswordNotice;

/**
 * No contained binding is registered, so a subclass tracks only its own flags; localFieldCount
 * passes unchanged to ViewDataBinding.
 */
protected PasswordBase(DataBindingComponent component, View rootView, int localFieldCount,
    FrameLayout flAdContainer, LinearLayout llTitle, RecyclerView rlvPassword,
    SearchView svPassword, TextView tvPasswordNotice) {
  super(component, rootView, localFieldCount);
  this.flAdContainer = flAdContainer;
  this.llTitle = llTitle;
  this.rlvPassword = rlvPassword;
  this.svPassword = svPassword;
  this.tvPasswordNotice = tvPasswordNotice;

}

}
