/*
 * Robolectric tests of the analyzer's rules against shadowed Wi-Fi data. They cover channel and
 * frequency conversion with each channel's band and span, and channel scores from overlapping
 * scanned access points. They also check that the details of the connected network come from
 * WifiInfo when the scan lacks it. setUp releases the shared AccessPointScanner before each test
 * and takes the shadowed WifiManager from the application.
 */
package com.test.analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.test.analyzer.data.ChannelInfo;
import com.test.analyzer.data.WiFiSignalInfo;
import com.test.analyzer.utils.AccessPointScanner;
import com.test.analyzer.utils.ChannelUtils;
import com.test.analyzer.utils.SignalInfoLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AnalyzerRulesTest {
    private WifiManager wifiManager;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AccessPointScanner.getInstance(app).release();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Checks both directions: frequency to channel, band and span, then channel back to the same
     * frequency.
     */
    private static void assertChannel(int frequency, int channel, ChannelInfo.Ranges range, int start, int end) {
        ChannelInfo info = ChannelUtils.getChannelInfo(frequency);
        assertEquals(channel, info.channel);
        assertEquals(range, info.range);
        assertEquals(start, info.getStartFrequency());
        assertEquals(end, info.getEndFrequency());
        assertEquals(frequency, ChannelUtils.toFrequency(channel));
    }

    @Test
    public void channelsMapToFrequenciesAndSpansOnBothBands() {
        // 2.4 GHz spans are 22 MHz centred on the frequency, e.g. 2412 minus 11 is 2401 and plus
        // 11 is 2423; channel 14 at 2484 follows the same rule.
        assertChannel(2412, 1, ChannelInfo.Ranges.Channel_2G, 2401, 2423);
        assertChannel(2472, 13, ChannelInfo.Ranges.Channel_2G, 2461, 2483);
        assertChannel(2484, 14, ChannelInfo.Ranges.Channel_2G, 2473, 2495);
        // 5 GHz spans are 20 MHz, e.g. 5180 gives 5170 to 5190; 4920 maps to channel 184 and still
        // counts as the 5 GHz range.
        assertChannel(5180, 36, ChannelInfo.Ranges.Channel_5G, 5170, 5190);
        assertChannel(5825, 165, ChannelInfo.Ranges.Channel_5G, 5815, 5835);
        assertChannel(4920, 184, ChannelInfo.Ranges.Channel_5G, 4910, 4930);
        // Every listed 5 GHz channel must round-trip through its frequency.
        for (int channel : ChannelUtils.get5GChannels()) {
            assertEquals(channel, ChannelUtils.getChannelInfo(ChannelUtils.toFrequency(channel)).channel);
        }
    }

    @Test
    public void scoreFallsWithMoreAndStrongerOverlappingAccessPoints() {
        // Weak (-85) access points sit on channels 1 (2412) and 11 (2462, two of them), and one
        // strong (-40) access point sits on 36 (5180).
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("a", "00:00:00:00:00:01", "[ESS]", -85, 2412),
                ShadowScanResult.newInstance("b", "00:00:00:00:00:02", "[ESS]", -85, 2462),
                ShadowScanResult.newInstance("c", "00:00:00:00:00:03", "[ESS]", -85, 2462),
                ShadowScanResult.newInstance("d", "00:00:00:00:00:04", "[ESS]", -40, 5180)));
        AccessPointScanner scanner = AccessPointScanner.getInstance(RuntimeEnvironment.getApplication());

        // Channel 6 spans 2426 to 2448, clear of channel 1's 2401 to 2423 and channel 11's 2451 to
        // 2473, so it scores 10, as does 40 on 5 GHz.
        assertEquals(10, scanner.getChannelScore(6));
        assertEquals(10, scanner.getChannelScore(40));
        // One weak access point on 1 beats two on 11, and one strong one on 36 scores below one
        // weak one on 1, so both count and strength lower a score.
        assertTrue(scanner.getChannelScore(6) > scanner.getChannelScore(1));
        assertTrue(scanner.getChannelScore(1) > scanner.getChannelScore(11));
        assertTrue(scanner.getChannelScore(1) > scanner.getChannelScore(36));
    }

    @Test
    public void detailsOfAConnectionMissingFromTheScanComeFromWifiInfo() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Hidden");
        shadowOf(info).setBSSID("00:00:00:00:00:09");
        // The connected network is not among the scan results, so its SSID and its channel must
        // come from WifiInfo; 5745 MHz is channel 149.
        shadowOf(info).setFrequency(5745);
        shadowOf(wifiManager).setConnectionInfo(info);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SignalInfoLauncher.launch(activity, true);

        // launch starts an activity that carries the details as the serializable extra
        // signal_info.
        WiFiSignalInfo shown = (WiFiSignalInfo) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("signal_info");
        assertEquals("Hidden", shown.SSID);
        assertEquals(149, shown.channelInfo.channel);
    }
}
