/*
 * Holds the main screen's views on top of the no-variable base, which supplies the dirty-flag
 * handling. A subclass maps the layout and passes in the views and the title bar's binding.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * The main screen: the drawer with its navigation view, the included title bar, tabs and pager.
 */
public abstract class MainActivityBinding extends StaticLayoutBinding {

 @NonNull
 public final DrawerLayout drawerLayout;

 @NonNull
 public final NavigationView navigationView;

 @NonNull
 public final TabLayout tabLayout;

 @NonNull
 public final ToolbarBinding toolbarLayout;

 @NonNull
 public final ViewPager viewPager;

protected MainActivityBinding(DataBindingComponent component, View rootView,
    DrawerLayout drawerLayout, NavigationView navigationView, TabLayout tabLayout,
    ToolbarBinding toolbarLayout, ViewPager viewPager) {
  super(component, rootView);
  this.drawerLayout = drawerLayout;
  this.navigationView = navigationView;
  this.tabLayout = tabLayout;
  this.toolbarLayout = toolbarLayout;
  // The included title bar is registered as a contained binding, so its rebinds go through this
  // one.
  setContainedBinding(this.toolbarLayout);
  this.viewPager = viewPager;

}

}
