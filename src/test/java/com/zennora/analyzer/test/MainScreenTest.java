/*
 * Covers the main screen from the intro onward. startMain grants location permission, clicks the
 * intro's start button and builds MainActivity from the intent it recorded, keeping the controller
 * in main so that stopMain can pause and stop it after each test. Tests set fake Wi-Fi,
 * connectivity and traffic values through Robolectric shadows, click views, drawer items and
 * toolbar items, and read each recorded intent through next. Values read back from PrefsHelper
 * show what the intro, the rating dialog and the settings switch store.
 */
package com.zennora.analyzer.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.test.analyzer.view.activity.SignalInfoActivity;
import com.wifitest.nettools.wifi.R;
import com.zennora.analyzer.test.common.util.PrefsHelper;
import com.zennora.analyzer.test.view.activity.AppTipActivity;
import com.zennora.analyzer.test.view.activity.FragmentContainerActivity;
import com.zennora.analyzer.test.view.activity.MainActivity;
import com.zennora.analyzer.test.view.activity.SettingActivity;
import com.zennora.analyzer.test.view.fragment.MainFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Method;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Set by startMain and left null by tests that never open the main screen.
     */
    private ActivityController<MainActivity> main;

    /** From the launcher: the intro's start button opens the main screen. */
    private MainActivity startMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppTipActivity tip = Robolectric.buildActivity(AppTipActivity.class).setup().get();
        tip.findViewById(R.id.btn_start).performClick();
        assertTrue(tip.isFinishing());
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(tip).getNextStartedActivity()).setup();
        return main.get();
    }

    @After
    public void stopMain() {
        if (main != null) {
            // Runs after each test; a test that opens the main screen twice stops the first
            // controller itself, because main then holds only the second.
            main.pause().stop();
        }
    }

    @Test
    public void introOpensMainWithFourTabsAndAsksForWifi() {
        MainActivity activity = startMain();
        // Passing the intro once puts one in tip_times.
        assertEquals(1, PrefsHelper.getInstance().getInt("tip_times", 0));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        // Robolectric's Wi-Fi is not connected: the overview asks to connect.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.wifi_connect_tip), message.getText().toString());
    }

    @Test
    public void overviewShowsTheConnectionAndTrafficAndOpensItsLinks() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        // An RSSI of -60 is what yields the 85 percent checked below, matching the pair in
        // speedAndPercentFormats.
        shadowOf(info).setRssi(-60);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0200007F; // 127.0.0.2, loopback only
        dhcp.gateway = 0x0100007F;
        dhcp.netmask = 0xF8FFFFFF;
        shadowOf(wifi).setDhcpInfo(dhcp);
        // A connected Wi-Fi NetworkInfo, so the overview treats the network as connected instead
        // of asking to connect as it does in the intro test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Starting totals; later increases over these give the sampled speed.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(1000);
        MainActivity activity = startMain();
        assertEquals("HomeNet", ((TextView) activity.findViewById(R.id.tv_wifi_name)).getText().toString());
        assertEquals("02:00:00:00:00:01", ((TextView) activity.findViewById(R.id.tv_mac)).getText().toString());

        // SignalSpeedMonitor samples on its own timer: more traffic each half second until a point shows.
        List<Entry> download = ((LineChart) activity.findViewById(R.id.traffic_chart)).getData().getDataSets().get(0).getEntries();
        // Up to ten rounds, each setting total received bytes 2,000,000 higher than the round
        // before, so 2,001,000 in round one and 4,001,000 in round two, with a half-second sleep
        // and an idle so that the sampler's update reaches the chart; the loop stops as soon as
        // entry 59 is above zero.
        for (int i = 1; i <= 10 && download.get(59).getY() == 0; i++) {
            ShadowTrafficStats.setTotalRxBytes(1000 + i * 2000000);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(download.get(59).getY() > 0);
        assertEquals("85", ((TextView) activity.findViewById(R.id.tv_signal_percent)).getText().toString());

        activity.findViewById(R.id.tv_wifi_name).performClick();
        // Each click records one start intent, and next takes it from the queue, so every check
        // reads its own link's intent.
        assertEquals(SignalInfoActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.lv_router_settings).performClick();
        // The router link opens an http URL of the gateway address.
        assertEquals("http://127.0.0.1", next(activity).getDataString());
        activity.findViewById(R.id.lv_wifi_security).performClick();
        assertEquals(FragmentContainerActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.cv_wifi_speed).performClick();
        assertTrue(next(activity).getDataString().endsWith("id=com.wifispeedtest.wifisignalmeter"));
    }

    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Picks a drawer item; its action runs once the drawer has closed. */
    private static Intent drawer(MainActivity activity, int itemId) {
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        DrawerLayout drawerLayout = (DrawerLayout) navigation.getParent();
        // Both drawer moves run without animation, so the close finishes at once and the item's
        // deferred action has run before next reads the queue.
        drawerLayout.openDrawer(GravityCompat.START, false);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        drawerLayout.closeDrawer(GravityCompat.START, false);
        return next(activity);
    }

    @Test
    public void drawerAndToolbarActionsStartTheirIntents() {
        MainActivity activity = startMain();
        String store = "https://play.google.com/store/apps/";
        assertEquals(SettingActivity.class.getName(), drawer(activity, R.id.menu_setting).getComponent().getClassName());
        assertEquals(store + "details?id=com.wifitest.nettools.wifi", drawer(activity, R.id.menu_rate_us).getDataString());
        assertEquals(Intent.ACTION_CHOOSER, drawer(activity, R.id.menu_share).getAction());
        // The version item starts nothing and only shows the version in its title.
        assertNull(drawer(activity, R.id.menu_version));
        assertEquals("V1.0.15", ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu()
                .findItem(R.id.menu_version).getTitle().toString());
        assertEquals("http://203.0.113.10/privacy_policy.html", drawer(activity, R.id.menu_privacy_police).getDataString());
        assertTrue(drawer(activity, R.id.menu_more_tools).getDataString().startsWith(store + "dev?id="));

        // Toolbar items are clicked through the activity's shadow rather than through the drawer.
        shadowOf(activity).clickMenuItem(R.id.menu_wifi_list);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next(activity).getAction());
        shadowOf(activity).clickMenuItem(R.id.menu_duplicate_photo);
        assertEquals(store + "details?id=com.duplicate.photo.remover.duplicatephotofinder", next(activity).getDataString());
    }

    /** Back asks for a rating; answers the dialog with the view of the given id. */
    private static void answerRateDialog(MainActivity activity, int answerId) {
        // The back press does not leave at once; it shows the rating dialog, and each answer must
        // close it.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(answerId).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateDialogNoThanksLeavesAndSureStopsAsking() {
        MainActivity activity = startMain();
        answerRateDialog(activity, R.id.tv_no);
        // No thanks lets the back press finish the activity and puts one in user_times.
        assertTrue(activity.isFinishing());
        assertEquals(1, PrefsHelper.getInstance().getInt("user_times", 0));

        main.pause().stop();
        activity = startMain();
        answerRateDialog(activity, R.id.tv_sure);
        // Sure sets user_times to 100 and tries to open the store.
        assertEquals(100, PrefsHelper.getInstance().getInt("user_times", 0));
        // No store app is installed here.
        assertEquals(activity.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsSwitchStoresTheLockScreenPreference() {
        // Built with no intent and without startMain, so main stays null and stopMain does
        // nothing.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView lockSwitch = activity.findViewById(R.id.switch_lock_screen);
        assertFalse(PrefsHelper.getInstance().getBoolean("switch_open_lock_screen", false));
        lockSwitch.performClick();
        assertTrue(PrefsHelper.getInstance().getBoolean("switch_open_lock_screen", false));
        lockSwitch.performClick();
        // The default passed here is true, so reading false proves a stored false rather than a
        // missing key.
        assertFalse(PrefsHelper.getInstance().getBoolean("switch_open_lock_screen", true));
    }

    @Test
    public void speedAndPercentFormats() throws Exception {
        // The main fragment is the first fragment MainActivity holds.
        MainFragment fragment = (MainFragment) startMain().getSupportFragmentManager().getFragments().get(0);
        // Speeds scale by 1024: 1,572,864 is 1.5 × 1024 × 1024 and shows as 1.5 Mb/s, 2048 / 1024
        // gives 2 Kb/s, and values below 1024 stay in b/s.
        assertEquals("1.5 Mb/s", fragment.formatSpeed(1572864));
        assertEquals("2 Kb/s", fragment.formatSpeed(2048));
        assertEquals("512 b/s", fragment.formatSpeed(512));
        assertEquals("0 b/s", fragment.formatSpeed(0));
        // computeSignalPercent is called through reflection, with access forced.
        Method percent = MainFragment.class.getDeclaredMethod("computeSignalPercent", int.class);
        percent.setAccessible(true);
        int[][] rssiToPercent = {{-45, 97}, {-60, 85}, {-70, 60}, {-85, 10}, {-95, 0}};
        for (int[] pair : rssiToPercent) {
            assertEquals(pair[1], percent.invoke(fragment, pair[0]));
        }
        // A strong -30 dBm signal may come out as 99 or 100, so either is accepted.
        int best = (Integer) percent.invoke(fragment, -30);
        assertTrue(best == 99 || best == 100);
    }
}
