/*
 * The app's main screen: a navigation drawer plus four tabs (main, signal, signal strength,
 * channel assessment) in a ViewPager. Drawer taps only record a pending action and close the
 * drawer, and the action runs in onDrawerClosed. Between onStart and onStop a Timer refreshes the
 * two signal tabs every 1.5 seconds through the UI thread. Back may show a rating dialog driven by
 * the stored "user_times" count, and an intent with "device_list" set forwards to the device list
 * both at launch and via onNewIntent.
 */
package com.zennora.analyzer.test.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.test.analyzer.utils.AccessPointScanner;
import com.test.analyzer.view.fragment.ChannelAssessmentFragment;
import com.test.analyzer.view.fragment.SignalFragment;
import com.test.analyzer.view.fragment.SignalStrengthFragment;
import com.umeng.analytics.MobclickAgent;
import com.zennora.analyzer.databinding.MainActivityBinding;
import com.zennora.analyzer.test.BoosterApplication;
import com.zennora.analyzer.test.common.util.ActivityNavigator;
import com.zennora.analyzer.test.common.util.AppLauncher;
import com.zennora.analyzer.test.common.util.PrefsHelper;
import com.zennora.analyzer.test.common.util.ToastUtil;
import com.zennora.analyzer.test.view.adapter.MainPagerAdapter;
import com.zennora.analyzer.test.view.fragment.MainFragment;
import com.zennora.analyzer.test.view.fragment.RouterFragment;
import com.zennora.base.activity.BaseActivity;
import com.wifitest.nettools.wifi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity<MainActivityBinding> {
    /**
     * Values of pendingMenuAction; ACTION_NONE means nothing runs when the drawer closes.
     */
    private static final int ACTION_NONE = 0;
    private static final int ACTION_SETTING = 1;
    private static final int ACTION_RATE_US = 2;
    private static final int ACTION_SHARE = 3;
    private static final int ACTION_VERSION = 4;
    private static final int ACTION_PRIVACY = 5;
    private static final int ACTION_MORE = 6;


    /**
     * Insertion order fixes the tab positions. The refresh timer casts index 1 to SignalFragment
     * and index 2 to SignalStrengthFragment, and setupTabs assigns icons by the same indices.
     */
    private List<Fragment> fragments;
    private Menu optionsMenu;
    /**
     * Set by the navigation item listener and consumed, then reset to ACTION_NONE, in
     * onDrawerClosed.
     */
    private int pendingMenuAction;
    private boolean routerListShown;
    private MainPagerAdapter pagerAdapter;
    private Timer refreshTimer;
    /**
     * Checked on the UI thread, so a refresh already queued by runOnUiThread before onStop does
     * nothing once the timer is stopped.
     */
    private boolean stopped = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected void initData() {
        // Handles the launch intent; onNewIntent handles intents delivered to an existing
        // instance.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void initView(Bundle bundle) {
            setupDrawerToggle();
            setupTabs();
        // Runs after the tabs exist. On Android 6.0 and later it asks for fine location if it is
        // not granted yet, without waiting for the answer.
        checkLocationPermission();
    }

    @Override
    protected void initListener() {
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Each case clears pendingMenuAction before acting, so a later close with no new
                // selection does nothing. Running here means the new screen or store page opens
                // only after the drawer has finished closing.
                switch (pendingMenuAction) {
                    case ACTION_SETTING:
                        pendingMenuAction = ACTION_NONE;
                        ActivityNavigator.openSetting(MainActivity.this);
                        break;
                    case ACTION_RATE_US:
                        pendingMenuAction = ACTION_NONE;
                        AppLauncher.rateApp(MainActivity.this);
                        break;
                    case ACTION_SHARE:
                        pendingMenuAction = ACTION_NONE;
                        AppLauncher.shareApp(MainActivity.this);
                        break;
                    // The version item only closes the drawer.
                    case ACTION_VERSION:
                        pendingMenuAction = ACTION_NONE;
                        break;

                    case ACTION_PRIVACY:
                        pendingMenuAction = ACTION_NONE;
                        // Opens the policy page in whatever app handles ACTION_VIEW for that
                        // address.
                        MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://203.0.113.10/privacy_policy.html")));
                        break;

                    case ACTION_MORE:
                        pendingMenuAction = ACTION_NONE;
                        MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                        break;

                    default:
                        break;

                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Shows a fixed version label as the title of the version item.
        binding.navigationView.getMenu().findItem(R.id.menu_version).setTitle("V1.0.15");
        binding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // An id not listed leaves pendingMenuAction as it was.
                switch (item.getItemId()) {
                    case R.id.menu_setting:
                        pendingMenuAction = ACTION_SETTING;
                        break;
                    case R.id.menu_rate_us:
                        pendingMenuAction = ACTION_RATE_US;
                        break;
                    case R.id.menu_share:
                        pendingMenuAction = ACTION_SHARE;
                        break;
                    case R.id.menu_version:
                        pendingMenuAction = ACTION_VERSION;
                        break;
                    case R.id.menu_privacy_police:
                        pendingMenuAction = ACTION_PRIVACY;
                        break;
                    case R.id.menu_more_tools:
                        pendingMenuAction = ACTION_MORE;
                        break;
                }
                // Closing the drawer triggers onDrawerClosed, which runs the recorded action;
                // returning true marks the item as handled.
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stopRefreshTimer in onStop, so the signal tabs refresh only while the
        // activity is started.
        startRefreshTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopRefreshTimer();
    }

    @Override
    public void onBackPressed() {
        // A back press may show the rating dialog instead of leaving. AccessPointScanner is
        // released here only when the activity actually goes back.
        if (!showRateDialogIfNeeded()) {
            AccessPointScanner.getInstance(this).release();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner again in case the activity is destroyed without a back press.
        AccessPointScanner.getInstance(this).release();
        BoosterApplication.getInstance().resetStopTime();
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Returns true when no request is needed: below API 23, where permissions are granted at
     * install, or when fine location is already granted. Otherwise it requests it with code 0 and
     * returns false.
     */
    private boolean checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                return false;
            }
        }
        return true;
    }


    /**
     * A cancelled Timer cannot be reused, so each start builds a new one. The first run comes
     * after 1000 ms and then every 1500 ms, on the Timer's own thread, which is why the fragment
     * calls go through runOnUiThread.
     */
    private void startRefreshTimer() {
        stopped = false;
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (stopped) {
                            return;
                        }
                        ((SignalFragment) fragments.get(1)).onVisible();
                        ((SignalStrengthFragment) fragments.get(2)).onVisible();
                    }
                });
            }
        }, 1000, 1500);
    }

    /**
     * Setting stopped before cancelling also stops refreshes already queued on the UI thread;
     * refreshTimer is null if onStart never ran.
     */
    private void stopRefreshTimer() {
        stopped = true;
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }


    /**
     * A missing "device_list" extra reads as false, so ordinary launches stay on this screen.
     */
    private void handleIntent(Intent intent) {
        if (intent.getBooleanExtra("device_list", false)) {
            ActivityNavigator.openDeviceList(this);
        }
    }

    /**
     * Four fragments become four pages, one tab each. An offscreen limit of 3 keeps every other
     * page within reach of the current one, so all four fragments stay alive while switching tabs.
     * The icons below assume one tab per fragment in this order.
     */
    private void setupTabs() {
        fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        fragments.add(new SignalFragment());
        fragments.add(new SignalStrengthFragment());
        fragments.add(new ChannelAssessmentFragment());

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setOffscreenPageLimit(3);

        binding.tabLayout.getTabAt(0).setIcon(R.drawable.ic_tab_main);
        binding.tabLayout.getTabAt(1).setIcon(R.drawable.ic_tab_signal);
        binding.tabLayout.getTabAt(2).setIcon(R.drawable.ic_tab_wifi);
        binding.tabLayout.getTabAt(3).setIcon(R.drawable.ic_tab_channel);
    }

    private void setupDrawerToggle() {
        // A null tint list makes the drawer menu icons show their own colors instead of a uniform
        // tint.
        binding.navigationView.setItemIconTintList(null);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbarLayout.toolbar,
                R.string.sliding_open, R.string.sliding_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState matches the toolbar's drawer icon to whether the drawer is currently open.
        toggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The first item opens the store page of the named package. The Wi-Fi list item either
        // opens the Wi-Fi list screen or, when routerListShown is set, refreshes the list in the
        // fragment at position 1. Other items fall through to the base class.
        switch (item.getItemId()) {
            case R.id.menu_duplicate_photo:
                AppLauncher.openAppInStore(this, "com.duplicate.photo.remover.duplicatephotofinder");
                break;

            case R.id.menu_wifi_list:
                if (!routerListShown) {
                    AppLauncher.openWifiList(this);
                } else {
                    if (pagerAdapter.getItem(1) != null) {
                        ((RouterFragment) pagerAdapter.getItem(1)).refreshWifiList();
                    }
                }
                break;

            default:
                return super.onMenuItemClick(item);
        }
        return true;
    }

    /**
     * Returns true when the dialog is shown and the back press is consumed. Returns false at
     * counts 2 and 100 and at 103 or more. Showing the dialog stores count + 1, so one closed
     * without an answer counts too. "No thanks" stores count + 1 and finishes. "Sure"
     * stores 100, which stops the dialog, and opens the store page.
     */
    private boolean showRateDialogIfNeeded() {
        final int userTimes = PrefsHelper.getInstance().getInt("user_times", 0);
        // Starting from no stored value, the first back press shows the dialog and stores 1, the
        // second shows it and stores 2, and the third finds 2 and leaves normally; "Sure" stores
        // 100, so the dialog never shows again.
        if (userTimes == 100 || userTimes == 2 || userTimes >= 103) {
            return false;
        }
        PrefsHelper.getInstance().putInt("user_times", userTimes + 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this).
                inflate(R.layout.dialog_rate_us_guide, null);
        builder.setView(dialogView);

        final Dialog dialog = builder.create();
        dialog.show();

        TextView noButton = (TextView) dialogView.findViewById(R.id.tv_no);
        final TextView sureButton = (TextView) dialogView.findViewById(R.id.tv_sure);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(MainActivity.this, "rate_no_thanks");
                // Writes the same value already stored when the dialog was shown, so a decline
                // counts once, like a dismissal.
                PrefsHelper.getInstance().putInt("user_times", userTimes + 1);
                dialog.dismiss();
                finish();
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefsHelper.getInstance().putInt("user_times", 100);
                MobclickAgent.onEvent(MainActivity.this, "rate_sure");
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Limiting the intent to the Play Store package means resolveActivity returns null
                // when that app is missing, which leads to the not-found toast.
                intent.setPackage("com.android.vending");
                intent.setData(Uri.parse("market://details?id=com.wifitest.nettools.wifi"));
                try {
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        // The hint toast is posted through the button's view 3 seconds after
                        // launching, so it appears while the store page is open.
                        sureButton.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(R.string.scrolling_up_to_rating);
                            }
                        }, 3000);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(R.string.google_play_not_found);
                    }
                } catch (Exception e) {}
            }
        });
        return true;
    }

    /**
     * Overrides only the persistable-bundle variant, with an empty body that does not call super;
     * the one-argument onSaveInstanceState is not overridden.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

}
