/*
 * Holds the login form's two input fields and its tip text, which a subclass that maps the layout
 * passes in; this base only stores them.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The HTTP login form's views: the password and user name fields and the tip text.
 */
public abstract class LoginFormBindingBase extends ViewDataBinding {

 @NonNull
 public final EditText editPwd;

 @NonNull
 public final EditText editUserName;

 @NonNull
 public final TextView tvHttpTip;

protected LoginFormBindingBase(DataBindingComponent component, View rootView, int localFieldCount,
    EditText editPwd, EditText editUserName, TextView tvHttpTip) {
  // localFieldCount goes to ViewDataBinding unchanged, and the views arrive already found.
  super(component, rootView, localFieldCount);
  this.editPwd = editPwd;
  this.editUserName = editUserName;
  this.tvHttpTip = tvHttpTip;

}

}
