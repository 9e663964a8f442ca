/*
 * Checks, with no screen, how a scanned HostInfo becomes a DeviceInfo and where the scan keeps its
 * side data. host builds a bare HostInfo, build runs it through DeviceInfoBuilder, and kind
 * flattens the result into one string, so each rule is a single string comparison. User names and
 * marks are put into PrefsHelper before building, and the host history goes through
 * HostScanHelper's save, load and update calls in that order.
 */
package com.zennora.analyzer.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zennora.analyzer.test.common.util.HostScanHelper;
import com.zennora.analyzer.test.common.util.PrefsHelper;
import com.zennora.analyzer.test.impl.DeviceInfoBuilder;
import com.zennora.analyzer.test.model.bean.DeviceInfo;
import com.zennora.netdiscovery.consts.OS_TYPE;
import com.zennora.netdiscovery.data.HostInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// The rules under the device scan: a device's kind and name, the history of new hosts, what opens the lock screen
@RunWith(RobolectricTestRunner.class)
public class DeviceRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every host starts with OS_TYPE.UNKNOWN and isGateWay left false, so a test that needs
     * another OS or a gateway sets that field afterwards.
     */
    private static HostInfo host(String ip, String mac, String name, String vendor) {
        HostInfo host = new HostInfo();
        host.ipAddress = ip;
        host.hardwareAddress = mac;
        host.hostName = name;
        host.vendor = vendor;
        host.os = OS_TYPE.UNKNOWN;
        return host;
    }

    /**
     * The builder hands its result to a callback, and the one-element array lets the lambda store
     * it; this returns the DeviceInfo only if bindHost calls the callback before returning, and
     * null otherwise.
     */
    private static DeviceInfo build(HostInfo host) {
        final DeviceInfo[] built = new DeviceInfo[1];
        new DeviceInfoBuilder(info -> built[0] = info).bindHost(host);
        return built[0];
    }

    private static String kind(HostInfo host) {
        DeviceInfo info = build(host);
        return info.type + " " + info.typeName + " " + info.name;
    }

    @Test
    public void kindComesFromNameVendorOsAndGateway() {
        // The name is the vendor's leading word: "Samsung Electronics, Ltd" gives Samsung and
        // "Apple, Inc." gives Apple, while an unknown or null vendor falls back to the kind's
        // name, as the android-1f rows show.
        assertEquals("1 Android Samsung", kind(host("a", "m", "galaxy", "Samsung Electronics, Ltd")));
        assertEquals("1 Android Android", kind(host("a", "m", "android-1f", "Unknown")));
        assertEquals("1 Android Android", kind(host("a", "m", "android-1f", null)));
        assertEquals("2 Apple Apple", kind(host("a", "m", "MacBook-Air", "Apple, Inc.")));
        assertEquals("2 Apple Apple", kind(host("a", "m", "iPhone", "Apple, Inc.")));
        assertEquals("3 Windows Intel", kind(host("a", "m", "DESKTOP-7Q", "Intel Corporate")));
        HostInfo windows = host("a", "m", "pc", "Intel Corporate");
        windows.os = OS_TYPE.WINDOWS;
        assertEquals("3 Windows Intel", kind(windows));
        HostInfo gateway = host("a", "m", "router", "TP-LINK TECHNOLOGIES");
        gateway.isGateWay = true;
        // A gateway gets type 4 while typeName stays Unknown, and its name still comes from the
        // vendor.
        assertEquals("4 Unknown TP-LINK", kind(gateway));
        assertEquals("0 Unknown Unknown", kind(host("a", "m", "box", "Unknown")));
        // No host name: no kind at all
        assertEquals("0 null null", kind(host("a", "m", null, "Apple, Inc.")));
    }

    @Test
    public void userNameAndMarkArePerMac() {
        // Both preferences are keyed by the MAC "aa:bb", so only the host with that exact hardware
        // address picks them up; the cc:dd host keeps the vendor name and stays unmarked.
        PrefsHelper.getInstance().putString("edit_device_name", "aa:bb", "Printer");
        PrefsHelper.getInstance().putBoolean("device_marked", "aa:bb", true);
        DeviceInfo named = build(host("a", "aa:bb", "MacBook", "Apple"));
        assertEquals("Printer", named.name);
        assertEquals(true, named.marked);
        DeviceInfo other = build(host("a", "cc:dd", "MacBook", "Apple"));
        assertEquals("Apple", other.name);
        assertEquals(false, other.marked);
    }

    @Test
    public void historyKeepsFoundHostsTheSavedListLacked() {
        HostInfo a = host("127.0.0.1", "aa", null, null);
        HostInfo b = host("127.0.0.2", "bb", null, null);
        HostInfo movedA = host("127.0.0.3", "aa", null, null);
        assertEquals(0, HostScanHelper.loadHosts(app).size());
        HostScanHelper.saveHosts(app, Collections.singletonList(a));
        List<HostInfo> saved = HostScanHelper.loadHosts(app);
        assertEquals("127.0.0.1", saved.get(0).ipAddress);

        // updateHistory returns the found hosts that the saved list lacks, in found order: a is
        // dropped, b is new, and movedA is listed even though it shares a's MAC, so a matching MAC
        // alone does not count as already saved.
        List<HostScanHelper.SeenHost> history = HostScanHelper.updateHistory(app, Arrays.asList(a, b, movedA), saved);
        assertEquals(2, history.size());
        assertEquals("127.0.0.2", history.get(0).host.ipAddress);
        assertEquals("127.0.0.3", history.get(1).host.ipAddress);
        // Kept in files: a later scan adds to it
        history = HostScanHelper.updateHistory(app, Collections.singletonList(host("127.0.0.4", "dd", null, null)), saved);
        assertEquals(3, history.size());
    }

    @Test
    public void lockScreenNeedsChargingAndTheSwitch() {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Screen off with power connected but the switch at its default started nothing; with the
        // switch on but power disconnected it starts nothing either, so both conditions are
        // needed.
        PrefsHelper.getInstance().putBoolean("switch_open_lock_screen", true);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
