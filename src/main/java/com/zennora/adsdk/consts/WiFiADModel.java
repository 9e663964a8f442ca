package com.zennora.adsdk.consts;

/**
 * Which native-ad layout is rendered; with none the big one is used.
 */
public enum WiFiADModel {
    AD_MODEL_BIG,
    AD_MODEL_LARGE,
    AD_MODEL_MIDDLE,
    AD_MODEL_LIGHT_MIDDLE,
    AD_MODEL_LIGHT_BIG
}
