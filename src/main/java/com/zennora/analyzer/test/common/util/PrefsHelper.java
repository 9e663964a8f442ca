/*
 * Wraps one SharedPreferences file, wifi_prefs, behind a lazily created singleton built from
 * AppBootstrap's context. AppBootstrap.init must therefore run before the first getInstance, or
 * the context is null. The two-key overloads read and write one joined key.
 */
package com.zennora.analyzer.test.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. The forms with a second key (such as a device's MAC) store one value per
 * key pair.
 */
public class PrefsHelper {
    private static PrefsHelper instance;
    /**
     * Kept so getInstance can tell when AppBootstrap's context has changed.
     */
    private final Context context;
    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("wifi_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsHelper getInstance() {
        // A new application (each Robolectric test starts one) gets its own preferences.
        if (instance == null || instance.context != AppBootstrap.getContext()) {
            instance = new PrefsHelper(AppBootstrap.getContext());
        }
        return instance;
    }

    private static String key(String key, String subKey) {
        // Joins the keys with an underscore: key "mark" and subKey "x" give "mark_x".
        return key + "_" + subKey;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public boolean getBoolean(String key, String subKey, boolean defValue) {
        return prefs.getBoolean(key(key, subKey), defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk asynchronously, but the next get sees the new value at once.
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putBoolean(String key, String subKey, boolean value) {
        prefs.edit().putBoolean(key(key, subKey), value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key, String subKey, String defValue) {
        return prefs.getString(key(key, subKey), defValue);
    }

    public void putString(String key, String subKey, String value) {
        prefs.edit().putString(key(key, subKey), value).apply();
    }
}
