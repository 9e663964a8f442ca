/*
 * Binding of the tip intro layout, built on the intro base; like the other root-only bindings it
 * tags its root and marks itself dirty once.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityTipIntroBinding extends AppTipActivityBinding {

  public ActivityTipIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    bindRoot(root);
  }
}
