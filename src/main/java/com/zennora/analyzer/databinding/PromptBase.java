/*
 * Abstract data-binding base that exposes the one EditText of a prompt layout as a public final
 * field, assigned once from the view a subclass maps.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

public abstract class PromptBase extends ViewDataBinding {

 @NonNull
 public final EditText editText;

protected PromptBase(DataBindingComponent component, View rootView, int localFieldCount,
    EditText editText) {
  super(component, rootView, localFieldCount);
  this.editText = editText;

}

}
