/*
 * Sends the user to other apps and system screens through intents. Store links try the market:
 * scheme and fall back to the web page when nothing handles that scheme. start adds
 * FLAG_ACTIVITY_NEW_TASK for non-Activity callers and shows a toast instead of crashing when no
 * activity matches. dp2px converts density-independent pixels for layout code.
 */
package com.zennora.analyzer.test.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.wifitest.nettools.wifi.R;

/**
 * Starts other apps and system screens: another app or its store page, the Wi-Fi list, rating and
 * sharing this app.
 */
public class AppLauncher {
    /**
     * The package name is appended to this prefix, both for the web fallback and for the shared
     * text.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    /**
     * Opens the installed app, or its store page when it is not installed.
     */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            openAppInStore(context, packageName);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * The store app's page, or the web page when no store app is installed.
     */
    public static void openAppInStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // resolveActivity returns null when no installed app handles market: links.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName));
        }
        start(context, intent);
    }

    public static void openWifiList(Activity activity) {
        start(activity, new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void rateApp(Activity activity) {
        openAppInStore(activity, activity.getPackageName());
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + activity.getPackageName());
        // The chooser lets the user pick the target app and is titled with the share string.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5, which truncates to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(R.string.google_play_not_found);
        }
    }
}
