/*
 * initView shows the stored lock screen flag, or false when it is unset. initListener then writes
 * each switch change straight back. The listener is attached after setChecked, so loading the
 * stored value does not write it again.
 */
package com.zennora.analyzer.test.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.CompoundButton;

import com.zennora.analyzer.databinding.ActivitySettingBinding;
import com.zennora.analyzer.test.common.util.PrefsHelper;
import com.zennora.base.activity.BaseActivity;
import com.wifitest.nettools.wifi.R;

/**
 * Settings: the switch that lets the lock screen show on screen-off while charging
 * (preference "switch_open_lock_screen", off by default).
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    private static final String KEY_LOCK_SCREEN = "switch_open_lock_screen";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.menu_setting);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // false is used until the user has toggled the switch once.
        binding.switchLockScreen.setChecked(PrefsHelper.getInstance().getBoolean(KEY_LOCK_SCREEN, false));
    }

    @Override
    protected void initListener() {
        binding.switchLockScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved on each toggle; there is no separate save step.
                PrefsHelper.getInstance().putBoolean(KEY_LOCK_SCREEN, isChecked);
            }
        });
    }

    @Override
    protected void initData() {
    }
}
