/*
 * Binds the device detail screen. mapBindings walks the inflated views once and fills a 14-slot
 * array from sIncludes and sViewsWithIds, and the private constructor casts those slots and hands
 * them to DeviceDetailBase. The dirty-flag methods track one flag and forward to the included
 * title bar binding: invalidateAll marks both, hasPendingBindings asks both, and executeBindings
 * clears its own flag and runs the title bar's.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wifitest.nettools.wifi.R;

public class ActivityDeviceDetailBinding extends DeviceDetailBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 14 slots: root 0, the included title bar 1, and the id views 2 to 13.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0,
      new String[] {"view_title"},
      new int[] {1},
      new int[] {R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    // Each id maps a view found during mapBindings to its slot; views without a listed id are not
    // captured.
    sViewsWithIds.put(R.id.fl_device_icon, 2);
    sViewsWithIds.put(R.id.iv_device_icon, 3);
    sViewsWithIds.put(R.id.iv_device_marked, 4);
    sViewsWithIds.put(R.id.tv_device_name, 5);
    sViewsWithIds.put(R.id.ll_device_info, 6);
    sViewsWithIds.put(R.id.tv_device_ip, 7);
    sViewsWithIds.put(R.id.tv_device_mac, 8);
    sViewsWithIds.put(R.id.tv_device_vendor, 9);
    sViewsWithIds.put(R.id.tv_device_kind, 10);
    sViewsWithIds.put(R.id.tv_device_host, 11);
    sViewsWithIds.put(R.id.btn_device_rename, 12);
    sViewsWithIds.put(R.id.btn_device_mark, 13);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityDeviceDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 14 must match the IncludedLayouts size and cover every slot used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order; for example, slot 13, the
    // mark button, comes fourth.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (LinearLayout) bindings[6]
        , (AppCompatButton) bindings[13]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (FrameLayout) bindings[2]
        , (Button) bindings[12]
        , (ImageView) bindings[4]
        , (ToolbarBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the binding tag left on the root layout after mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The included title bar is invalidated too, so both rebind on the next pass.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbar.hasPendingBindings();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the title bar runs, so an invalidate arriving meanwhile is kept for the
      // next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  /**
   * Replaced at once by the constructor's invalidateAll, because field initializers run after
   * super returns and before the rest of the constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
