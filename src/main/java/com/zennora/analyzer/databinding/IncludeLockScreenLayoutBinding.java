/*
 * Binds the lock screen's device card by index. The public constructor has mapBindings walk the
 * layout into an eight-slot array, with slot 0 the root and slots 1 to 7 the views listed in
 * sViewsWithIds. The private constructor then casts each slot to its field. The layout declares no
 * variables, so the dirty flag only records whether a rebind is pending, and executeBindings just
 * clears it.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wifitest.nettools.wifi.R;

/**
 * Binding of the lock screen's device card: the Wi-Fi name, the scan animation, the device counts
 * and the scan button.
 */
public class IncludeLockScreenLayoutBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id's number is its slot in the array that mapBindings fills; the casts in the private
    // constructor rely on these numbers, so changing one means changing both.
    sViewsWithIds.put(R.id.tv_wifi_name, 1);
    sViewsWithIds.put(R.id.iv_pulse, 2);
    sViewsWithIds.put(R.id.iv_rotate, 3);
    sViewsWithIds.put(R.id.tv_device_count, 4);
    sViewsWithIds.put(R.id.tv_marked_count, 5);
    sViewsWithIds.put(R.id.tv_unmarked_count, 6);
    sViewsWithIds.put(R.id.btn_scan, 7);
  }

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final ImageView ivPulse;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvMarkedCount;

  @NonNull
  public final TextView tvUnmarkedCount;

  @NonNull
  public final Button btnScan;

  @NonNull
  private final LinearLayout mboundView0;

  public IncludeLockScreenLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: the root at 0 plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private IncludeLockScreenLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvWifiName = (TextView) bindings[1];
    this.ivPulse = (ImageView) bindings[2];
    this.ivRotate = (ImageView) bindings[3];
    this.tvDeviceCount = (TextView) bindings[4];
    this.tvMarkedCount = (TextView) bindings[5];
    this.tvUnmarkedCount = (TextView) bindings[6];
    this.btnScan = (Button) bindings[7];
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's inflation tag is cleared before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the one bit in use: a rebind stays pending until executeBindings sets the flags
        // back to zero.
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
