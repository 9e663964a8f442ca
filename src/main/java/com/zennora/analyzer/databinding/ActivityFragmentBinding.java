/*
 * Binds the screen that hosts a fragment: the root LinearLayout, an included title bar exposed as
 * toolbarLayout, and the FrameLayout flContainer. It keeps one dirty flag and forwards
 * invalidation, pending checks and execution to the title bar binding.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wifitest.nettools.wifi.R;

/**
 * Binding of activity_fragment: the included title bar and the container the hosted fragment goes in.
 */
public class ActivityFragmentBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 3 slots: root 0, the included title bar 1, the container 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
      new String[] {"view_title"},
      new int[] {1},
      new int[] {R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_container, 2);
  }

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the slot count, matching IncludedLayouts(3).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.toolbarLayout = (ToolbarBinding) bindings[1];
    // Registers the title bar as contained in this binding, so its rebinds go through this one.
    setContainedBinding(this.toolbarLayout);
    this.flContainer = (FrameLayout) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the binding tag on the root after mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any call marks this binding and the title bar dirty, then schedules one rebind.
        mDirtyFlags = 0x2L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending when this flag is set or the title bar itself has work queued.
    return toolbarLayout.hasPendingBindings();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }
  /**
   * The constructor's invalidateAll overwrites this with 0x2L.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
