package com.zennora.analyzer.test.impl;

import android.content.Context;

import com.zennora.analyzer.test.callback.WifiPasswordCallback;
import com.zennora.analyzer.test.provider.WifiPasswordProvider;
import com.zennora.analyzer.test.model.WifiPasswordRepository;

/**
 * Loads the saved Wi-Fi passwords and delivers them synchronously on the calling thread.
 */
public class WifiPasswordLoader {
    private Context context;
    private WifiPasswordCallback listener;
    private WifiPasswordProvider provider;

    public WifiPasswordLoader(Context context) {
        this.context = context;
    }

    public void loadPasswords(WifiPasswordCallback callback) {
        this.listener = callback;
        // A new repository is created on every call.
        this.provider = new WifiPasswordRepository(this.context);
        deliverPasswords();
    }

    private void deliverPasswords() {
        this.listener.onPasswordsLoaded(this.provider.getPasswords());
    }
}
