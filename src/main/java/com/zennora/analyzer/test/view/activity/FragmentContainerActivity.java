/*
 * Opened through intent(), which stores the fragment's class name and a title resource id.
 * getToolbarTitle reads the id back, and initView builds the named fragment into fl_container on
 * first creation.
 */
package com.zennora.analyzer.test.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.zennora.analyzer.databinding.ActivityFragmentBinding;
import com.zennora.base.activity.BaseActivity;
import com.wifitest.nettools.wifi.R;

/**
 * Hosts one fragment, named in its intent, under a title bar with the title given there.
 */
public class FragmentContainerActivity extends BaseActivity<ActivityFragmentBinding> {
    private static final String EXTRA_FRAGMENT = "fragment";
    private static final String EXTRA_TITLE = "title";

    public static Intent intent(Context context, Class<? extends Fragment> fragment, int titleResId) {
        // Only the class name is stored. Fragment.instantiate later builds it by reflection, so
        // the class needs a public no-argument constructor.
        return new Intent(context, FragmentContainerActivity.class)
                .putExtra(EXTRA_FRAGMENT, fragment.getName())
                .putExtra(EXTRA_TITLE, titleResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        // Without a title extra, the bar shows app_name.
        return getString(getIntent().getIntExtra(EXTRA_TITLE, R.string.app_name));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // After a re-creation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            // The name comes from the intent extra set in intent().
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT));
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }
}
