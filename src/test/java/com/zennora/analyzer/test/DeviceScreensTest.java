/*
 * Drives the app in Robolectric from its real entry points: ActivityNavigator's start intents,
 * click handlers, activity results and system broadcasts. Before every test, loopbackWifi sets a
 * fake Wi-Fi whose scans find six loopback hosts, unless noOtherHost narrows the network first.
 * Scans finish off the main thread, so waitFor polls a condition while idling the main looper, and
 * openScannedList uses it to return a device list whose first scan has ended. Each later screen is
 * built from the intent the screen before it recorded, apart from the last test, which builds the
 * lock screen directly.
 */
package com.zennora.analyzer.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.wifitest.nettools.wifi.R;
import com.zennora.analyzer.test.common.util.ActivityNavigator;
import com.zennora.analyzer.test.view.activity.DeviceDetailActivity;
import com.zennora.analyzer.test.view.activity.FragmentContainerActivity;
import com.zennora.analyzer.test.view.activity.LockScreenActivity;
import com.zennora.analyzer.test.view.activity.SettingActivity;
import com.zennora.analyzer.test.view.fragment.DeviceListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.concurrent.Callable;

// From the app's start: the device scan with its detail screen, and the lock screen
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // SAFETY: Wi-Fi at 127.0.0.2/29, so every scan pings 127.0.0.1..6 only
    @Before
    public void loopbackWifi() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0200007F;
        dhcp.gateway = 0x0100007F;
        dhcp.netmask = 0xF8FFFFFF;
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("LoopNet");
        shadowOf(wifi).setConnectionInfo(info);
    }

    // A /32 Wi-Fi: a scan pings no address and finds no host
    private void noOtherHost() {
        // Only the address and mask are replaced, so the connection info with its SSID from
        // loopbackWifi stays in place.
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0200007F;
        dhcp.netmask = 0xFFFFFFFF;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    /**
     * Counts live threads by class name, so a test can compare the count before the lock screen
     * starts and after it is destroyed.
     */
    private static long clockThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().endsWith("LockScreenActivity$ClockThread")).count();
    }

    /**
     * Polls up to 300 times, 100 ms apart, so about 30 seconds, and idles the main looper after
     * each sleep so that results posted from scan threads get delivered; if the condition never
     * holds, the final assert fails the test.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * In Robolectric the navigator only records the start intent, so the activity is built from
     * that intent; the progress bar turning GONE marks the end of the first scan.
     */
    private FragmentContainerActivity openScannedList() throws Exception {
        ActivityNavigator.openDeviceList(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        final FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        waitFor(() -> activity.findViewById(R.id.progress_bar_device_fragment).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void scanListsHostsAndRescans() throws Exception {
        final FragmentContainerActivity activity = openScannedList();
        View root = activity.getWindow().getDecorView();
        final View progress = activity.findViewById(R.id.progress_bar_device_fragment);
        assertEquals("Devices", activity.getSupportActionBar().getTitle());
        assertEquals("LoopNet", text(root, R.id.tv_wifi_name));
        assertEquals("6", text(root, R.id.tv_device_count));
        // the unmarked header and six devices
        RecyclerView list = activity.findViewById(R.id.recyclerview_device);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(0));

        // The rescan clears the count and shows the progress bar before the click returns, so
        // these checks need no waiting.
        activity.findViewById(R.id.fab_device).performClick();
        assertEquals("0", text(root, R.id.tv_device_count));
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);

        // More hosts in the ARP cache than found: the snackbar offers a rescan
        ((DeviceListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container)).onDataChanged();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> "6".equals(text(root, R.id.tv_device_count)) && progress.getVisibility() == View.GONE);
    }

    @Test
    public void scanFindingNoHostEndsAndCanRescan() throws Exception {
        // This must come before the list opens, because the first scan starts as soon as the
        // activity is set up.
        noOtherHost();
        FragmentContainerActivity activity = openScannedList();
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.tv_device_count));
        activity.findViewById(R.id.fab_device).performClick();
        waitFor(() -> activity.findViewById(R.id.progress_bar_device_fragment).getVisibility() == View.GONE);
    }

    /**
     * Depth-first search that returns the first EditText under view, or null when there is none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText edit = findEdit(((ViewGroup) view).getChildAt(i));
            if (edit != null) {
                return edit;
            }
        }
        return null;
    }

    @Test
    public void detailMarksAndRenamesIntoTheList() throws Exception {
        FragmentContainerActivity activity = openScannedList();
        RecyclerView list = activity.findViewById(R.id.recyclerview_device);
        // Position 1 is the first device row, since position 0 is the header, and the click starts
        // the detail screen for a result.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, request).setup().get();
        assertEquals("IP: " + text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_item_ip),
                text(detail.getWindow().getDecorView(), R.id.tv_device_ip));

        // Mark, then rename; the dialog's positive button saves the typed name, and the detail
        // screen then sets result code 2.
        detail.findViewById(R.id.btn_device_mark).performClick();
        detail.findViewById(R.id.btn_device_rename).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText("Printer");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(detail).getResultCode());

        // Feeding the same request and code back to the list activity is what makes the list
        // reload the mark and the name.
        shadowOf(activity).receiveResult(request, 2, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Loopback hosts have no MAC, so the mark and the name reach every one of them
        assertEquals(2, list.getAdapter().getItemViewType(0));
        assertEquals("Printer", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_item_device_name));
        assertEquals("Unmark", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.btn_sign));
    }

    @Test
    public void screenOffWhileChargingShowsLockScreen() throws Exception {
        ActivityNavigator.openSetting(app);
        // Clicking the switch stores the lock-screen preference, so the broadcasts below meet both
        // conditions that DeviceRulesTest found.
        Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get()
                .findViewById(R.id.switch_lock_screen).performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());

        final LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class, started).setup().get();
        final View root = lock.getWindow().getDecorView();
        assertTrue(text(root, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        // The battery percent is level over scale: 45 / 50 gives 90%.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("90%", text(root, R.id.tv_battery));
        // The lock screen runs its own scan; once six unmarked hosts show, the total is six and
        // none of them is marked.
        waitFor(() -> "6".equals(text(root, R.id.tv_unmarked_count)));
        assertEquals("6", text(root, R.id.tv_device_count));
        assertEquals("0", text(root, R.id.tv_marked_count));

        View slide = lock.findViewById(R.id.sfl);
        float y = slide.getHeight() / 2f;
        // A drag across the middle of the slide view, right to left from 90% to 10% of its width,
        // unlocks the screen and finishes the activity.
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slide.getWidth() * 0.9f, y, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, slide.getWidth() * 0.5f, y, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, slide.getWidth() * 0.1f, y, 0));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void lockScreenWithNoHostFoundClosesWithItsClockAndCallListener() throws Exception {
        noOtherHost();
        // The count is taken before the screen exists, so the check below sees exactly the one
        // clock thread the screen adds.
        long threads = clockThreads();
        ActivityController<LockScreenActivity> lock = Robolectric.buildActivity(LockScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", text(lock.get().getWindow().getDecorView(), R.id.tv_unmarked_count));
        assertEquals(threads + 1, clockThreads());

        // After destroy, a ringing call must not finish the activity, which shows the call
        // listener is gone, and the clock thread must end.
        lock.pause().stop().destroy();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(lock.get().isFinishing());
        waitFor(() -> clockThreads() == threads);
    }
}
