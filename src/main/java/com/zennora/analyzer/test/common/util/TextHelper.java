/*
 * Two static text helpers: one reads a string resource through the context that AppBootstrap
 * supplies, and one tests for a substring without failing on null.
 */
package com.zennora.analyzer.test.common.util;

public class TextHelper {

    public static String getString(int resId) {
        return AppBootstrap.getContext().getString(resId);
    }

    /**
     * False when either text is null.
     */
    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }
}
