/*
 * Runs a task on the main thread. If the caller is already on that thread, the task runs at once;
 * otherwise it is posted to the main looper's queue.
 */
package com.zennora.analyzer.test.common.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    /**
     * Bound to the main looper, so every posted task runs on the UI thread, whatever thread posts
     * it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
