/*
 * Concrete binding for the dialog_js_prompt layout: it maps the inflated root and its one
 * identified EditText into PromptBase, then tracks a dirty-flag word that invalidateAll sets and
 * executeBindings clears.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wifitest.nettools.wifi.R;

public class DialogJsPromptBinding extends PromptBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The EditText found by this id lands in slot 1 of the mapped array; slot 0 is the root.
    sViewsWithIds.put(R.id.prompt_edit_text, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;


  public DialogJsPromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 2 covers exactly those two slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DialogJsPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag the mapper checked; setRootTag then stores this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // rebind dirty flags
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set. Java runs this initializer after the superclass constructor
   * returns, so invalidateAll in the constructor body then narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
