/*
 * Concrete binding for the fragment_password layout that maps a RelativeLayout root and five
 * identified views into PasswordBase and tracks one dirty-flag word for rebinding.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wifitest.nettools.wifi.R;

public class FragmentPasswordBinding extends PasswordBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 5 in the mapped array, in the order listed; slot 0 is the root.
    sViewsWithIds.put(R.id.tv_password_notice, 1);
    sViewsWithIds.put(R.id.sv_password, 2);
    sViewsWithIds.put(R.id.ll_title, 3);
    sViewsWithIds.put(R.id.rlv_password, 4);
    sViewsWithIds.put(R.id.fl_ad_container, 5);
  }

  @NonNull
  private final RelativeLayout mboundView0;


  public FragmentPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots in all: the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed in PasswordBase's parameter order, so slot 5 (flAdContainer) comes first and slot 1
    // (tvPasswordNotice) comes last.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[5]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[4]
        , (SearchView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag the mapper matched before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets it.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * Set to all ones by the initializer, then reduced to 0x1 by invalidateAll in the constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
