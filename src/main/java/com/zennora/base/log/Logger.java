package com.zennora.base.log;

import android.util.Log;

import com.zennora.base.config.BaseConfig;

/**
 * Logs under the tag given to BaseConfig.init; debug lines only when that config is in debug mode.
 */
public class Logger {

    public static void debug(String tag, String msg) {
        if (BaseConfig.isDebug()) {
            Log.d(BaseConfig.getTag() + "-" + tag, msg);
        }
    }

    public static void error(String msg) {
        Log.e(BaseConfig.getTag(), msg);
    }

    public static void error(String msg, Throwable e) {
        Log.e(BaseConfig.getTag(), msg, e);
    }
}
