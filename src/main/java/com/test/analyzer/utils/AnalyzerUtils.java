package com.test.analyzer.utils;

import android.content.Context;

/**
 * The analyzer module's set-up: keeps the application context that AccessPointScanner works with.
 */
public class AnalyzerUtils {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    static Context getContext() {
        return appContext;
    }
}
