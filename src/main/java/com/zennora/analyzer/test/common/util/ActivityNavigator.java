/*
 * Starts the app's own screens. The list and password screens open as a fragment inside
 * FragmentContainerActivity with a title string. Most routes go through start, which adds
 * FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity. openRouterSettings builds the router
 * page's address from the DHCP gateway.
 */
package com.zennora.analyzer.test.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.zennora.analyzer.test.view.activity.FragmentContainerActivity;
import com.zennora.analyzer.test.view.activity.MainActivity;
import com.zennora.analyzer.test.view.activity.SettingActivity;
import com.zennora.analyzer.test.view.fragment.DeviceListFragment;
import com.zennora.analyzer.test.view.fragment.PasswordFragment;
import com.wifitest.nettools.wifi.R;

/**
 * Opens the app's screens, and the router's page in a browser.
 */
public class ActivityNavigator {

    public static void openMain(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public static void openSetting(Context context) {
        start(context, new Intent(context, SettingActivity.class));
    }

    public static void openDeviceList(Context context) {
        start(context, FragmentContainerActivity.intent(context, DeviceListFragment.class, R.string.device_list));
    }

    /**
     * The device list, reached from outside the app's task (the lock screen).
     */
    public static void openDeviceScan(Context context) {
        Intent intent = FragmentContainerActivity.intent(context, DeviceListFragment.class, R.string.device_list);
        // The flag is added unconditionally here, since the caller may be outside any activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openWifiSecurity(Context context) {
        start(context, FragmentContainerActivity.intent(context, PasswordFragment.class, R.string.wifi_password));
    }

    /**
     * The router's admin page is served at the gateway address that DHCP gave.
     */
    public static void openRouterSettings(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int gateway = wifiManager.getDhcpInfo().gateway;
        // A gateway of 0 gets the connect tip instead of opening a page.
        if (gateway == 0) {
            ToastUtil.show(R.string.wifi_connect_tip);
            return;
        }
        // formatIpAddress reads the int low byte first, so 0x0101A8C0 becomes 192.168.1.1.
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + Formatter.formatIpAddress(gateway))));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK can make
        // startActivity throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
