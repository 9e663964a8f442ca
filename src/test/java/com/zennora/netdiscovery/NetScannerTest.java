/*
 * Robolectric tests for NetScanner's host scan and MAC-prefix vendor lookup. The scan test hands a
 * fake DhcpInfo to the shadowed WifiManager so that the scan covers a tiny loopback subnet. A
 * listener records each found host keyed by IP, the last progress value, and completion through a
 * latch. The test thread then sleeps and drains the main looper in turns until the latch opens or
 * the time limit passes, and only then asserts. init(app) is called before startScan and before
 * getVendor in each test.
 */
package com.zennora.netdiscovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.zennora.netdiscovery.consts.OS_TYPE;
import com.zennora.netdiscovery.data.HostInfo;
import com.zennora.netdiscovery.listener.HostScanListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class NetScannerTest {

    // Loopback only: 127.0.0.1/29, so 127.0.0.1..6 are pinged
    @Test
    public void scansLoopbackSubnetThenFinishes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo stores addresses as little-endian ints: 0x0100007F has bytes 7F 00 00 01, which
        // is 127.0.0.1.
        dhcp.ipAddress = 0x0100007F;
        dhcp.netmask = 0xF8FFFFFF;
        dhcp.gateway = 0x0600007F;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // A TreeMap keeps the keys sorted as strings, so keySet().toString() has a fixed order;
        // for the single-digit last octets 1 to 6 that order is also the numeric one.
        final Map<String, HostInfo> found = new TreeMap<>();
        final int[] progress = {0};
        final CountDownLatch finished = new CountDownLatch(1);
        NetScanner.getInstance().init(app);
        NetScanner.getInstance().startScan(app, new HostScanListener() {
            @Override
            public void onHostFound(HostInfo hostInfo) {
                found.put(hostInfo.ipAddress, hostInfo);
            }

            @Override
            public void onProgress(int percent) {
                progress[0] = percent;
            }

            @Override
            public void onScanFinished() {
                finished.countDown();
            }

            @Override
            public void onHostChanged(HostInfo hostInfo) {
            }
        });
        // Callbacks arrive on the main looper
        for (int i = 0; i < 600 && finished.getCount() > 0; i++) {
            // Up to 600 rounds of 100 ms, about 60 seconds in all, each draining the main looper;
            // the loop stops early once onScanFinished has counted the latch down.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A count of zero means onScanFinished ran before the time limit ran out.
        assertEquals(0, finished.getCount());
        assertEquals("[127.0.0.1, 127.0.0.2, 127.0.0.3, 127.0.0.4, 127.0.0.5, 127.0.0.6]", found.keySet().toString());
        assertEquals(100, progress[0]);
        assertTrue(found.get("127.0.0.6").isGateWay);
        assertEquals(false, found.get("127.0.0.2").isGateWay);
        // Linux answers with ttl=64
        assertEquals(OS_TYPE.UNKNOWN, found.get("127.0.0.2").os);
    }

    @Test
    public void vendorComesFromMacPrefix() {
        NetScanner.getInstance().init(RuntimeEnvironment.getApplication());
        // The prefix f0:18:98 is expected to resolve to Apple; a prefix with no entry and an empty
        // string both fall back to "Unknown" instead of throwing.
        assertEquals("Apple, Inc.", NetScanner.getInstance().getVendor("f0:18:98:12:34:56"));
        assertEquals("Unknown", NetScanner.getInstance().getVendor("02:00:00:12:34:56"));
        assertEquals("Unknown", NetScanner.getInstance().getVendor(""));
    }
}
