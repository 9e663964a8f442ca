/*
 * An intro screen with no toolbar or title that shows activity_tip_intro and whose only action is
 * onStartClick. That handler adds one to a stored tip counter, resets the application's stop time,
 * opens the main screen and closes itself.
 */
package com.zennora.analyzer.test.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zennora.analyzer.databinding.AppTipActivityBinding;
import com.zennora.analyzer.test.BoosterApplication;
import com.zennora.analyzer.test.common.util.ActivityNavigator;
import com.zennora.analyzer.test.common.util.PrefsHelper;
import com.zennora.base.activity.BaseActivity;
import com.wifitest.nettools.wifi.R;

public class AppTipActivity extends BaseActivity<AppTipActivityBinding> {
    @Override
    protected void initView(Bundle bundle) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void initListener() {

    }

    public void onStartClick(View view) {
        // A missing "tip_times" value reads as 0, so the first tap stores 1.
        int tipTimes = PrefsHelper.getInstance().getInt("tip_times", 0);
        PrefsHelper.getInstance().putInt("tip_times", tipTimes + 1);
        BoosterApplication.getInstance().resetStopTime();
        ActivityNavigator.openMain(this);
        // Finishing after opening the main screen takes this intro off the back stack, so going
        // back from the main screen does not return here.
        finish();
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tip_intro;
    }

    @Override
    protected void initData() {

    }
}
