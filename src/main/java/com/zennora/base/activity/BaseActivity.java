/*
 * Subclasses supply the layout, toolbar, title and the three init hooks. binding is set before any
 * hook runs, so every hook may use it. Menu clicks go to onMenuItemClick first, and returning
 * false there lets AppCompat handle them. Permission results are passed on to the PermissionHelper
 * singleton.
 */
package com.zennora.base.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zennora.base.permission.PermissionHelper;

/**
 * Binds the layout of getLayoutId(), sets up the toolbar, then runs initView, initListener and
 * initData in that order. Toolbar menu clicks reach onMenuItemClick.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        Toolbar toolbar = getToolbar();
        // A subclass that returns null skips both the action bar setup and the title.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Safe to dereference here: setSupportActionBar has just installed the toolbar as the
            // action bar.
            getSupportActionBar().setTitle(getToolbarTitle());
        }
        initView(savedInstanceState);
        initListener();
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The override runs first, and a false answer falls through to the default handling.
        return onMenuItemClick(item) || super.onOptionsItemSelected(item);
    }

    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and grant results, but not the permission names.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    protected abstract int getLayoutId();

    protected abstract Toolbar getToolbar();

    protected abstract String getToolbarTitle();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initData();
}
