/*
 * Binds the main screen with its drawer. mapBindings fills six slots, and the private constructor
 * hands the DrawerLayout, NavigationView, TabLayout, included title bar and ViewPager to
 * MainActivityBinding. It keeps no dirty flags and overrides none of the rebind methods, so only
 * the content layout's tag and the root are handled here.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wifitest.nettools.wifi.R;

public class ActivityMainBinding extends MainActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the DrawerLayout root, slot 1 its content LinearLayout (tag binding_1), whose
    // included view_title fills slot 2.
    sIncludes.setIncludes(1, new String[] {"view_title"}, new int[] {2}, new int[] {R.layout.view_title});
    // Tab layout, pager and navigation view take slots 3 to 5, after the include.
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
    sViewsWithIds.put(R.id.navigation_view, 5);
  }

  @NonNull
  private final LinearLayout mboundView1;

  public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 must match the IncludedLayouts size above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (DrawerLayout) bindings[0]
        , (NavigationView) bindings[5]
        , (TabLayout) bindings[3]
        , (ToolbarBinding) bindings[2]
        , (ViewPager) bindings[4]
        );
    this.mboundView1 = (LinearLayout) bindings[1];
    // Clears the content layout's binding tag now that it is mapped.
    this.mboundView1.setTag(null);
    bindRoot(root);
  }
}
