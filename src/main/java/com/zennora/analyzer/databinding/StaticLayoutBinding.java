package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base of the bindings whose layouts declare no variables: the dirty flag only records whether a
 * rebind is pending.
 */
public abstract class StaticLayoutBinding extends ViewDataBinding {
  private long mDirtyFlags = 0xffffffffffffffffL;

  protected StaticLayoutBinding(DataBindingComponent component, View rootView) {
    super(component, rootView, 0);
  }

  /**
   * Clears the mapping tag of the root, stores this binding on it and marks it dirty.
   */
  protected void bindRoot(View root) {
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
