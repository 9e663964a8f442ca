/*
 * Binds the device-count header. mapBindings fills a three-slot array from sViewsWithIds: the root
 * at 0, the Wi-Fi name at 1 and the count at 2. The private constructor passes the two text views
 * to the base. The layout declares no variables, so the dirty flag only marks a pending rebind.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wifitest.nettools.wifi.R;

public class WifiDeviceCountLayoutBinding extends WifiDeviceCountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_wifi_name, 1);
    sViewsWithIds.put(R.id.tv_device_count, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public WifiDeviceCountLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WifiDeviceCountLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes the count first, so slot 2 comes before slot 1 here; swapping them would bind
    // the name view to deviceCountText.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
}
