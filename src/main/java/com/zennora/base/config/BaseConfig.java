package com.zennora.base.config;

/**
 * The base library's settings: debug mode and the log tag.
 */
public class BaseConfig {
    private static boolean debug;
    private static String tag = "Base";

    public static void init(boolean isDebug, String logTag) {
        debug = isDebug;
        tag = logTag;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static String getTag() {
        return tag;
    }
}
