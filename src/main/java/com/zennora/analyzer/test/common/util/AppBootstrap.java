package com.zennora.analyzer.test.common.util;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context that the common utils (preferences, toasts, texts) work with.
 */
public class AppBootstrap {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}
