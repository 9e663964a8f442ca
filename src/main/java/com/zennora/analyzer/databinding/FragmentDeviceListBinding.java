/*
 * Concrete binding for the fragment_device_list layout. Its constructor maps seven slots, one
 * holding the binding of an included device-count layout, and passes them to DeviceListBase in its
 * parameter order. invalidateAll, hasPendingBindings and executeBindings each forward to that
 * child binding, so parent and child are rebound together.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zennora.analyzer.test.view.RecyclerViewHeader;
import com.wifitest.nettools.wifi.R;

public class FragmentDeviceListBinding extends DeviceListBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The view in slot 1 holds the include named "wifi_device_count_layout", whose binding goes in
    // slot 2 and is built from R.layout.wifi_device_count_layout.
    sIncludes.setIncludes(1, 
      new String[] {"wifi_device_count_layout"},
      new int[] {2},
      new int[] {R.layout.wifi_device_count_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerview_device, 3);
    sViewsWithIds.put(R.id.lv_header, 4);
    sViewsWithIds.put(R.id.progress_bar_device_fragment, 5);
    sViewsWithIds.put(R.id.fab_device, 6);
  }

  public FragmentDeviceListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 is the root, 1 the container, 2 the included binding, and 3 to 6 the views
    // listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentDeviceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares one local field, where the other bindings here declare none.
    super(bindingComponent, root, 1
        , (FloatingActionButton) bindings[6]
        , (CoordinatorLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (RecyclerViewHeader) bindings[4]
        , (ProgressBar) bindings[5]
        , (RecyclerView) bindings[3]
        , (WifiDeviceCountBinding) bindings[2]
        );
    // Both tagged views give up their mapping tags once the fields hold them.
    this.coordinator.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2 where the bindings without local fields use 0x1, then invalidates the child
        // as well.
        mDirtyFlags = 0x2L;
    }
    deviceCountLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A child with pending work counts as pending for the parent too.
    if (deviceCountLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Lets the child run its own pending bindings as part of this pass.
    executeBindingsOn(deviceCountLayout);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
}
