/*
 * Binds the settings screen. mapBindings fills three slots, and the constructor keeps the title
 * bar binding and the lock-screen switch as public fields, with no dirty-flag handling of its own.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.wifitest.nettools.wifi.R;

/**
 * The settings screen: the included title bar and the lock-screen switch.
 */
public class ActivitySettingBinding extends StaticLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root LinearLayout; the included view_title fills slot 1.
    sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
    // Only the switch is captured by id; other views in the layout get no slot.
    sViewsWithIds.put(R.id.switch_lock_screen, 2);
  }

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final SwitchCompat switchLockScreen;

  public ActivitySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: root, title bar and switch.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.toolbarLayout = (ToolbarBinding) bindings[1];
    // Links the title bar binding to this one as its container.
    setContainedBinding(this.toolbarLayout);
    this.switchLockScreen = (SwitchCompat) bindings[2];
    bindRoot(root);
  }
}
