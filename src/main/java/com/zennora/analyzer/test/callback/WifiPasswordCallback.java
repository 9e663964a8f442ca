package com.zennora.analyzer.test.callback;

import com.zennora.analyzer.test.model.WifiPassword;

import java.util.ArrayList;

/**
 * Receives the saved Wi-Fi passwords in one call.
 */
public interface WifiPasswordCallback {
    void onPasswordsLoaded(ArrayList<WifiPassword> passwords);
}
