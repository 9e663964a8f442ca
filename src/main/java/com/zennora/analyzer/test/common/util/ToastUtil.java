/*
 * Shows a short toast from a string resource from any thread, by passing the toast call to
 * ThreadUtil.runOnUiThread.
 */
package com.zennora.analyzer.test.common.util;

import android.widget.Toast;

public class ToastUtil {

    public static void show(final int resId) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppBootstrap.getContext(), resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
