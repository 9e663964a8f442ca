/*
 * Contract for a periodic signal and speed sampler: set the listener, then start and stop it.
 */
package com.zennora.analyzer.test.presenter;

import com.zennora.analyzer.test.callback.SignalCallback;

public interface SpeedMonitor {
    void start();

    void setListener(SignalCallback signalCallback);

    void stop();
}
