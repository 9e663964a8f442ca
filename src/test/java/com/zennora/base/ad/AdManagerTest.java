/*
 * Robolectric tests that drive AdManager against the NativeAd class on the test classpath, whose
 * ads exist only when a test registers one with NativeAd.setTestAd. The helper load() builds an
 * activity and an empty container, asks AdManager to load an ad into it, and then drains the main
 * looper. Draining is needed because the load result is posted there rather than delivered at
 * once. A listener counts the loaded, failed and clicked callbacks so each test can assert how
 * often each one fired. tearDown clears the registered ad because that registry is static and
 * would otherwise leak into the next test.
 */
package com.zennora.base.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adsdk.res.R;
import com.facebook.ads.NativeAd;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.AdListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Slots are 0 for loaded, 1 for failed and 2 for clicked; JUnit 4 makes a new test instance
     * per test method, so every test starts from zero.
     */
    private final int[] events = new int[3];

    private FrameLayout load(String placement) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdManager.getInstance().loadAd(activity, container, placement, WiFiADModel.AD_MODEL_MIDDLE, false, new AdListener() {
            @Override
            public void onAdLoaded() {
                events[0]++;
            }

            @Override
            public void onAdFailed() {
                events[1]++;
            }

            @Override
            public void onAdClicked() {
                events[2]++;
            }
        });
        // Runs everything posted to the main looper, including NativeAd's load answer; without it
        // the counters and container would still be empty when the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    @After
    public void tearDown() {
        // A null headline removes the placement from NativeAd's static ad map, so a test that
        // registers no ad really gets "No fill".
        NativeAd.setTestAd("wifi_info", null, null, null);
    }

    @Test
    public void givenAdIsRenderedIntoTheContainerAndItsButtonReportsClicks() {
        NativeAd.setTestAd("wifi_info", "Headline", "Body text", "Install");
        FrameLayout container = load("wifi_info");

        assertEquals(1, container.getChildCount());
        assertEquals("Headline", ((TextView) container.findViewById(R.id.tv_content_headline)).getText().toString());
        assertEquals("Body text", ((TextView) container.findViewById(R.id.tv_content_body)).getText().toString());
        Button action = (Button) container.findViewById(R.id.btn_content_action);
        assertEquals("Install", action.getText().toString());
        // Exactly one loaded callback; the click on the action button must then count once, and
        // the failure counter must stay at zero.
        assertEquals(1, events[0]);
        action.performClick();
        assertEquals(1, events[2]);
        assertEquals(0, events[1]);
    }

    @Test
    public void noAdReportsTheFailureAndLeavesTheContainerEmpty() {
        // No ad is registered here, so the load is answered with no fill.
        FrameLayout container = load("wifi_info");

        assertEquals(0, container.getChildCount());
        assertEquals(0, events[0]);
        assertEquals(1, events[1]);
    }

    @Test
    public void showAdAnswersFalseWhenNoAdCanBeShown() {
        // Starts as true so the test fails unless the callback actually runs and writes false.
        final boolean[] answer = {true};
        Robolectric.buildActivity(Activity.class).setup();
        AdManager.getInstance().showAd(new ResultCallback() {
            @Override
            public void onResult(boolean showSuccess) {
                answer[0] = showSuccess;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(answer[0]);
    }
}
