/*
 * Concrete binding for the fragment_main layout: the constructor maps a LinearLayout root plus
 * twelve identified views and hands them to FragmentMainBase, and a single dirty-flag word records
 * whether a rebind is pending.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.wifitest.nettools.wifi.R;

import devlight.io.library.ArcProgressStackView;

public class FragmentMainBinding extends FragmentMainBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id gets the slot number after it in the mapped array, from 1 to 12; slot 0 is reserved
    // for the root.
    sViewsWithIds.put(R.id.lv_status, 1);
    sViewsWithIds.put(R.id.tv_wifi_name, 2);
    sViewsWithIds.put(R.id.tv_mac, 3);
    sViewsWithIds.put(R.id.cl_container, 4);
    sViewsWithIds.put(R.id.av_progress_signal, 5);
    sViewsWithIds.put(R.id.tv_signal_percent, 6);
    sViewsWithIds.put(R.id.textView3, 7);
    sViewsWithIds.put(R.id.tv_percent, 8);
    sViewsWithIds.put(R.id.traffic_chart, 9);
    sViewsWithIds.put(R.id.cv_wifi_speed, 10);
    sViewsWithIds.put(R.id.lv_wifi_security, 11);
    sViewsWithIds.put(R.id.lv_router_settings, 12);
  }

  @NonNull
  private final LinearLayout mboundView0;


  public FragmentMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root and the twelve ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow FragmentMainBase's parameter order, not slot order; for instance, slot 5
    // becomes avProgressSignal and slot 4 becomes clContainer. Each cast must match the type of
    // the view in that slot.
    super(bindingComponent, root, 0
        , (ArcProgressStackView) bindings[5]
        , (ConstraintLayout) bindings[4]
        , (CardView) bindings[10]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[7]
        , (LineChart) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's layout tag is cleared, and setRootTag replaces it with a reference to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the whole binding dirty before asking for a rebind.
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
    // Swaps the pending flags for 0 under the same lock as invalidateAll, which is what lets
    // hasPendingBindings report false after a pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
