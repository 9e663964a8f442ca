/*
 * Checks that a return after exactly 10 seconds away shows no dialog, and that coming back on the
 * splash screen after 11 seconds shows none either. A later return to SettingActivity must then
 * show the full-screen ad in a dialog.
 */
package com.zennora.analyzer.test;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.ads.NativeAd;
import com.zennora.analyzer.test.view.activity.SettingActivity;
import com.zennora.base.ad.AdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The return to the foreground: BoosterApplication's clock reads Robolectric's, so the test moves
 * time on; ForegroundManager's full-screen ad shows in a dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zennora.analyzer.test.BoosterApplication")
public class BoosterApplicationTest {

    /** Its name marks it as a screen the count leaves out. */
    public static class SplashActivity extends Activity {
    }

    @After
    public void removeAd() {
        // Sets the full-screen placement's test ad back to nulls after each test.
        NativeAd.setTestAd(AdManager.PLACEMENT_FULL_SCREEN, null, null, null);
    }

    /**
     * Pauses and stops the activity, then advances the main looper's clock by the given seconds,
     * which is the time away.
     */
    private static void away(ActivityController<?> controller, int seconds) {
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void onlyAReturnAfterMoreThanTenSecondsShowsTheAd() {
        NativeAd.setTestAd(AdManager.PLACEMENT_FULL_SCREEN, "Welcome back", "", "Open");
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        away(setting, 10);
        setting.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Ten seconds is not more than ten, so no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        away(setting, 11);
        // Eleven seconds away has passed, but the activity started is a splash screen.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        away(splash, 1);

        // Back on SettingActivity after that, the ad dialog shows.
        setting.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
