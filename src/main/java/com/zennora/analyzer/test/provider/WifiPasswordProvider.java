package com.zennora.analyzer.test.provider;

import com.zennora.analyzer.test.model.WifiPassword;

import java.util.ArrayList;

/**
 * Supplies the saved Wi-Fi passwords; WifiPasswordRepository implements it.
 */
public interface WifiPasswordProvider {
    ArrayList<WifiPassword> getPasswords();
}
