package com.zennora.analyzer.test.common.util;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zennora.analyzer.test.view.activity.LockScreenActivity;

/**
 * Listens for power and screen-off broadcasts from the app's start: power keeps IS_CHARGING, and a
 * screen-off while charging with the lock-screen switch on opens the lock screen.
 */
public class LockScreenBootstrap {

    public void init(Application application) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                    PrefsHelper.getInstance().putBoolean("IS_CHARGING", true);
                } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                    PrefsHelper.getInstance().putBoolean("IS_CHARGING", false);
                } else if (PrefsHelper.getInstance().getBoolean("IS_CHARGING", true)
                        && PrefsHelper.getInstance().getBoolean("switch_open_lock_screen", false)) {
                    // The default true of IS_CHARGING is BoosterApplication's too.
                    context.startActivity(new Intent(context, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }, filter);
    }
}
