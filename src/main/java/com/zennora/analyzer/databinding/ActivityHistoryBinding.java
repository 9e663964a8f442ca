package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of activity_history, whose views no code reads: the root only.
 */
public class ActivityHistoryBinding extends StaticLayoutBinding {

  public ActivityHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    bindRoot(root);
  }
}
