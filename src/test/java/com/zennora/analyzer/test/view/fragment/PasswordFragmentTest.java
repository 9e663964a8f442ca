/*
 * Checks the saved-network password screen as reached from the overview's Wi-Fi security link.
 * addNetwork stores networks in Robolectric's WifiManager, and openFromOverview builds
 * MainActivity and then the screen its click started. awaitCount polls because the list is filled
 * by a filter that publishes on the main looper.
 */
package com.zennora.analyzer.test.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.wifitest.nettools.wifi.R;
import com.zennora.analyzer.test.view.activity.FragmentContainerActivity;
import com.zennora.analyzer.test.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordFragmentTest {

    private static void addNetwork(String ssid, String key) {
        WifiConfiguration config = new WifiConfiguration();
        // SSID and key are wrapped in double quotes, the form WifiConfiguration uses for text
        // values, and a null key leaves a network with no password.
        config.SSID = "\"" + ssid + "\"";
        config.preSharedKey = key == null ? null : "\"" + key + "\"";
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).addNetwork(config);
    }

    /** The overview tab's Wi-Fi security link, then the screen it starts. */
    private static FragmentContainerActivity openFromOverview() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // MainActivity is built directly, skipping the intro.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lv_wifi_security).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
    }

    /** The filter runs on its own thread and publishes on the main looper. */
    private static void awaitCount(RecyclerView list, int count) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, then asserts, so a count that never arrives fails
        // after about five seconds.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

    private static String text(RecyclerView list, int row, int id) {
        // row is a child index of the RecyclerView, which matches the adapter position only while
        // the list is scrolled to its top.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void overviewLinkListsSavedNetworksWithKeysAndSearchNarrowsThem() throws InterruptedException {
        addNetwork("HomeNet", "secret1");
        addNetwork("Office", "secret2");
        addNetwork("Cafe", null);
        FragmentContainerActivity activity = openFromOverview();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rlv_password);
        awaitCount(list, 3);
        // Rows keep the order the networks were added in; Cafe has no key, so row 2 shows the
        // open-network text instead of a password.
        assertEquals("secret1", text(list, 0, R.id.tv_item_password));
        assertEquals(activity.getString(R.string.password_open), text(list, 2, R.id.tv_item_password));

        ((SearchView) activity.findViewById(R.id.sv_password)).setQuery("offi", false);
        awaitCount(list, 1);
        assertEquals("Office", text(list, 0, R.id.tv_item_ssid));
        assertEquals("secret2", text(list, 0, R.id.tv_item_password));

        // A recreated view lists the networks again
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment fragment = fragments.findFragmentById(R.id.fl_container);
        // Detaching and attaching with commitNow destroys and recreates the fragment's view at
        // once, and the list must refill to all three rather than keep the one-item filter.
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        awaitCount((RecyclerView) activity.findViewById(R.id.rlv_password), 3);
    }

    @Test
    public void tappedNoticeStaysHiddenOnTheNextVisit() {
        View notice = openFromOverview().findViewById(R.id.tv_password_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        // The tapped notice hides, and that choice outlives the activity: a fresh screen opens
        // with the notice already hidden.
        notice.performClick();
        assertEquals(View.GONE, notice.getVisibility());
        assertEquals(View.GONE, openFromOverview().findViewById(R.id.tv_password_notice).getVisibility());
    }
}
