package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of activity_history_detail, whose views no code reads: the root only.
 */
public class ActivityHistoryDetailBinding extends StaticLayoutBinding {

  public ActivityHistoryDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    bindRoot(root);
  }
}
