/*
 * Application entry point that initialises shared helpers and the network scanner in onCreate(),
 * then may turn off the keyguard and registers activity lifecycle callbacks. The keyguard path
 * runs only when three stored or live conditions hold. It uses the public KeyguardManager check on
 * API 16 and up and a reflective call on older releases. The lifecycle callbacks count started
 * activities, skipping splash, ad and Facebook screens, and record when the count reaches zero, so
 * ForegroundManager is told of a return after more than ten seconds away.
 */
package com.zennora.analyzer.test;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.test.analyzer.utils.AnalyzerUtils;
import com.zennora.analyzer.test.common.util.AppBootstrap;
import com.zennora.analyzer.test.common.util.LockScreenBootstrap;
import com.zennora.analyzer.test.common.util.PrefsHelper;
import com.test.analyzer.utils.WifiHelper;
import com.zennora.base.config.BaseConfig;
import com.zennora.base.manager.AppManager;
import com.zennora.base.manager.ForegroundManager;
import com.zennora.netdiscovery.NetScanner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class BoosterApplication extends Application {

    /**
     * Set in onCreate(), so getInstance() returns null before the application object is created.
     */
    private static BoosterApplication instance = null;

    public static String devicesTag = "devices";

    // Activity 可见计数 (用于回到前台检测)
    private int activeActivityCount = 0;
    /**
     * Time in ms when the counted activities last dropped to zero; -1 means no stop is recorded,
     * which resetStopTime() restores.
     */
    private long lastStopTime = -1L;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AppBootstrap.init(this);
        AnalyzerUtils.init(this);
        new LockScreenBootstrap().init(this);
        BaseConfig.init(false, "WiFiBooster");
        NetScanner.getInstance().init(this);

        disableLockIfCharging();
        AppManager.getInstance().init(this);

        // Application 级 Activity 生命周期回调 (用于回前台检测)
        registerActivityCallbacks();
    }

    public static BoosterApplication getInstance() {
        return instance;
    }

    private void disableLockIfCharging() {
        // All three must hold: the stored charging flag (true when never written), non-null Wi-Fi
        // info, and the lock-screen switch (false when never written); the flag is then written
        // back as true, so it stays set.
        if (PrefsHelper.getInstance().getBoolean("IS_CHARGING", true)
                && WifiHelper.getWifiInfo(this) != null
                && PrefsHelper.getInstance().getBoolean("switch_open_lock_screen", false)) {
            unlockIfSecure(this);
            PrefsHelper.getInstance().putBoolean("IS_CHARGING", true);
        }
    }

    private void unlockIfSecure(Context context) {
        // On API 16 and later isKeyguardSecure() decides; older releases fall back to the
        // reflective isPatternSecure().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            KeyguardManager keyguardManager = (KeyguardManager)
                    context.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager.isKeyguardSecure()) {
                disableKeyguard(context);
            }
        } else if (isPatternSecure()) {
            disableKeyguard(context);
        }
    }

    /**
     * Loads the hidden LockPatternUtils class by name, builds it with this context and calls its
     * isSecure(); a missing class or method or a failed call lands in the catch and yields true.
     */
    public boolean isPatternSecure() {
        try {
            Class lockPatternUtilsClass = Class
                    .forName("com.android.internal.view.LockPatternUtils");
            Constructor constructor = lockPatternUtilsClass
                    .getConstructor(Context.class);
            constructor.setAccessible(true);
            Object lockPatternUtils = constructor.newInstance(this);
            Method isSecureMethod = lockPatternUtilsClass
                    .getMethod("isSecure");
            return (boolean) isSecureMethod.invoke(lockPatternUtils);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true; // 运行异常时候默认加锁
    }

    public void disableKeyguard(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager)
                context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock keyguardLock =
                keyguardManager.newKeyguardLock("");
        keyguardLock.disableKeyguard();
    }

    // --- Activity 生命周期计数 (前台/后台检测) ---
    private boolean shouldCountActivity(Activity activity) {
        // Matching is by substring of the local class name, so any name containing these texts is
        // excluded, e.g. "AdActivity" already covers "MainAdActivity".
        return !activity.getLocalClassName().contains("SplashActivity")
                && !activity.getLocalClassName().contains("MainAdActivity")
                && !activity.getLocalClassName().contains("ScanAnimationActivity")
                && !activity.getLocalClassName().contains("AdActivity")
                && !activity.getLocalClassName().contains("com.facebook");
    }

    public void resetStopTime() {
        lastStopTime = -1;
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only counted activities move the counter, so starting or stopping an excluded
                // screen never triggers the foreground check.
                if (BoosterApplication.this.shouldCountActivity(activity)) {
                    // 在后台停留超过 10 秒后回到前台
                    if (activeActivityCount == 0
                            && lastStopTime != -1
                            && System.currentTimeMillis() - lastStopTime > 10000) {
                        ForegroundManager.getInstance().onAppForeground();
                    }
                    activeActivityCount++;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (BoosterApplication.this.shouldCountActivity(activity)) {
                    activeActivityCount--;
                    // Android starts the next activity before stopping the previous one, so moving
                    // between two counted activities never hits zero and records no time.
                    if (activeActivityCount == 0) {
                        lastStopTime = System.currentTimeMillis();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
    }
}
