/*
 * Robolectric tests that drive MainActivity's tabs over a fixed scan of two 2.4 GHz and two 5 GHz
 * access points, with the connection on Home at channel 1. They check the chart tab's drawn labels
 * and band switch, the list tab's counts, rows and detail screen, and the channel tab's current
 * and recommended channels. Each test starts the activity on one tab, runs the main looper and
 * finds that tab's fragment view. Clicking a card, row or page must start SignalInfoActivity with
 * a WiFiSignalInfo extra.
 */
package com.test.analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.test.analyzer.data.WiFiSignalInfo;
import com.test.analyzer.utils.AccessPointScanner;
import com.test.analyzer.view.activity.SignalInfoActivity;
import com.test.analyzer.view.fragment.ChannelAssessmentFragment;
import com.test.analyzer.view.fragment.SignalFragment;
import com.test.analyzer.view.fragment.SignalStrengthFragment;
import com.zennora.analyzer.test.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Arrays;

/**
 * The tall screen gives the list room to lay out every row, which the child count of 4 relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class AnalyzerTabsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Releases the shared scanner first, so the scan results set below are the ones the tabs
        // see.
        AccessPointScanner.getInstance(app).release();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Home and Cafe are on channels 1 and 6 (2412, 2437), Fast5 and Lab5 on 36 and 149 (5180,
        // 5745); each capability string carries the security shown, e.g. [WEP] for Cafe.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -40, 2412),
                ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:02", "[WEP][ESS]", -70, 2437),
                ShadowScanResult.newInstance("Fast5", "00:00:00:00:00:03", "[WPA-PSK][ESS]", -55, 5180),
                ShadowScanResult.newInstance("Lab5", "00:00:00:00:00:04", "[ESS]", -80, 5745)));
        // The connection is to Home, matching both its SSID and its BSSID, so Home is the entry
        // marked as the user's own.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("00:00:00:00:00:01");
        shadowOf(info).setFrequency(2412);
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.2"));
        shadowOf(wifi).setConnectionInfo(info);
    }

    /**
     * Starts MainActivity and turns its pager to the tab of the given fragment class.
     */
    private View showTab(int tab, Class<? extends Fragment> type) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((ViewPager) activity.findViewById(com.wifitest.nettools.wifi.R.id.view_pager)).setCurrentItem(tab);
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Reached only when no attached fragment is of the wanted class.
        throw new AssertionError(type);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String drawnTexts(View chart) {
        // Draws the chart onto a bitmap of its size and reads back each drawn text through the
        // shadow canvas, each followed by |, so a check like |1| matches a whole label and not
        // part of 11.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.append(shadow.getDrawnTextEvent(i).text).append('|');
        }
        return texts.toString();
    }

    /**
     * Clicks, runs pending main-thread work, then requires the next started activity to be
     * SignalInfoActivity.
     */
    private Intent opened(View view) {
        view.performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignalInfoActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static WiFiSignalInfo shown(Intent intent) {
        return (WiFiSignalInfo) intent.getSerializableExtra("signal_info");
    }

    @Test
    public void chartDrawsTheBandsAccessPointsAndSwitchesBand() {
        View root = showTab(1, SignalFragment.class);
        View chart = root.findViewById(R.id.graphics);
        String drawn = drawnTexts(chart);
        // The chart opens on 2.4 GHz: Home and Cafe are drawn, Fast5 is not.
        assertTrue(drawn, drawn.contains("|Home|") && drawn.contains("|Cafe|"));
        assertFalse(drawn.contains("Fast5"));

        // The style view toggles the band; on 5 GHz, Fast5, Lab5 and the channel label 149 appear
        // and Home is gone.
        root.findViewById(R.id.main_channel_style_view).performClick();
        drawn = drawnTexts(chart);
        assertTrue(drawn, drawn.contains("|Fast5|") && drawn.contains("|Lab5|") && drawn.contains("|149|"));
        assertFalse(drawn.contains("Home"));
        // The Wi-Fi info card opens the connected network's details, flagged isMine.
        assertTrue(shown(opened(root.findViewById(R.id.cv_wifi_info))).isMine);

        // No 5 GHz access point left: no channel of the other band stays on the axis
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:01", "[ESS]", -40, 2412)));
        // Two clicks go to 2.4 GHz and back to 5 GHz, which now has no access point; channel 1's
        // label must not carry over onto that axis.
        root.findViewById(R.id.main_channel_style_view).performClick();
        root.findViewById(R.id.main_channel_style_view).performClick();
        drawn = drawnTexts(chart);
        assertFalse(drawn, drawn.contains("|1|"));
    }

    @Test
    public void listShowsCountsAndRowsAndARowOpensItsAccessPoint() {
        View root = showTab(2, SignalStrengthFragment.class);
        // Two access points per band; the channel line shows the connected Home's channel and
        // frequency.
        assertEquals("2.4GHz : 2", text(root, R.id.tv_signal_intensity_title_2g));
        assertEquals("5GHz : 2", text(root, R.id.tv_signal_intensity_title_5g));
        assertEquals("1(2412 MHz)", text(root, R.id.tv_signal_intensity_channel));
        RecyclerView list = (RecyclerView) root.findViewById(R.id.rv_signal_intensity_list);
        // One row per scanned access point.
        assertEquals(4, list.getChildCount());
        assertEquals("Home", shown(opened(root.findViewById(R.id.lv_wifi_info))).SSID);

        // The second row is Cafe; its intent builds a details screen showing WEP from [WEP][ESS]
        // and channel 6 from 2437 MHz.
        Intent cafe = opened(list.getChildAt(1));
        View details = Robolectric.buildActivity(SignalInfoActivity.class, cafe).setup().get()
                .findViewById(android.R.id.content);
        assertEquals("Cafe", text(details, R.id.tv_ssid));
        assertEquals("WEP", text(details, R.id.tv_security));
        assertEquals("6", text(details, R.id.tv_channel));
    }

    @Test
    public void channelTabShowsCurrentAndRecommendedChannels() {
        View root = showTab(3, ChannelAssessmentFragment.class);
        assertEquals("1", text(root, R.id.tv_assessment_current_channel));
        // Channel 10 (2446 to 2468) still overlaps Cafe's 2426 to 2448, while 11 (2451 to 2473)
        // and above overlap neither Cafe nor Home.
        assertEquals("11,12,13,14", text(root, R.id.tv_assessment_recommend_channel));
        RecyclerView list = (RecyclerView) root.findViewById(R.id.rv_assessment_list);
        // Switching to the 5 GHz tab puts channel 36 first in the list.
        root.findViewById(R.id.tv_assessment_5g).performClick();
        idle();
        assertEquals("36", text(list.getChildAt(0), R.id.assessment_list_item_channel));
        // Clicking the page itself opens the connected network's details.
        assertTrue(shown(opened(root)).isMine);

        // Back on the page, the list and the highlighted tab are the current channel's 2.4 GHz
        controller.pause().resume();
        idle();
        assertEquals("1", text(list.getChildAt(0), R.id.assessment_list_item_channel));
        // Compares constant states because each getDrawable call returns a new drawable; equal
        // states show the chosen 2.4 GHz background is set.
        assertEquals(activity.getDrawable(R.drawable.text_2g_bg_choose).getConstantState(),
                root.findViewById(R.id.tv_assessment_2g).getBackground().getConstantState());
    }
}
