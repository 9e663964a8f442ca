/*
 * Binds the lock screen. mapBindings fills a 9-slot array, with the device card layout included
 * inside the content LinearLayout rather than the root. The private constructor passes the six id
 * views and the card binding to LockScreenActivityBinding. Its own dirty flag is paired with
 * deviceCard in invalidateAll, hasPendingBindings and executeBindings.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.analyzer.test.view.SildingFinishLayout;
import com.wifitest.nettools.wifi.R;

public class ActivityLockScreenBinding extends LockScreenActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 9 slots: root 0, the content 1, the included device card 2, and the id views 3 to 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Index 1 is the parent of the include, so the card is looked for under the content layout.
    sIncludes.setIncludes(1,
      new String[] {"include_lock_screen_layout"},
      new int[] {2},
      new int[] {R.layout.include_lock_screen_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_time, 3);
    sViewsWithIds.put(R.id.tv_month, 4);
    sViewsWithIds.put(R.id.tv_day, 5);
    // battery_level is cast to a plain View below, so any view type fits.
    sViewsWithIds.put(R.id.battery_level, 6);
    sViewsWithIds.put(R.id.tv_battery, 7);
    sViewsWithIds.put(R.id.btn_setting, 8);
  }

  @NonNull
  private final SildingFinishLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  public ActivityLockScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots, the same count as IncludedLayouts(9).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityLockScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (View) bindings[6]
        , (TextView) bindings[7]
        , (Button) bindings[8]
        , (IncludeLockScreenLayoutBinding) bindings[2]
        );
    this.mboundView0 = (SildingFinishLayout) bindings[0];
    // Both bound layouts get their binding tags cleared once mapped.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The card is invalidated with this binding, so both rebind together.
    deviceCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return deviceCard.hasPendingBindings();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the card runs, so a change arriving meanwhile survives to the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(deviceCard);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
}
