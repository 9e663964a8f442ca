package com.zennora.analyzer.test.model;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.test.analyzer.utils.WifiHelper;
import com.wifitest.nettools.wifi.R;
import com.zennora.analyzer.test.provider.WifiPasswordProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi networks saved on the device, each with its key, from WifiManager's configured networks.
 */
public class WifiPasswordRepository implements WifiPasswordProvider {
    private Context context;

    public WifiPasswordRepository(Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<WifiPassword> getPasswords() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ArrayList<WifiPassword> list = new ArrayList<>();
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        // The list is null while Wi-Fi is off.
        if (configs == null) {
            return list;
        }
        for (WifiConfiguration config : configs) {
            list.add(new WifiPassword(WifiHelper.unquote(config.SSID), getKey(config)));
        }
        return list;
    }

    /**
     * The WPA key, else the WEP key in use, else the open-network marker.
     */
    private String getKey(WifiConfiguration config) {
        if (config.preSharedKey != null) {
            return WifiHelper.unquote(config.preSharedKey);
        }
        String wepKey = config.wepKeys[config.wepTxKeyIndex];
        if (wepKey != null) {
            return WifiHelper.unquote(wepKey);
        }
        return context.getString(R.string.password_open);
    }
}
