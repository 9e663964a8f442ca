/*
 * Samples Wi-Fi signal strength and the total received and sent byte counters once a second on a
 * Timer thread, and passes a reused TrafficSnapshot to the listener each tick. Each speed is the
 * counter change since the previous tick divided by the elapsed time. The first tick only records
 * a baseline and reports 0. setListener() needs to run before start(), because each tick calls the
 * callback, and stop() assumes start() ran.
 */
package com.zennora.analyzer.test.impl;

import android.content.Context;

import com.zennora.analyzer.test.common.util.TrafficStatsHelper;
import com.test.analyzer.utils.WifiHelper;
import com.zennora.analyzer.test.callback.SignalCallback;
import com.zennora.analyzer.test.presenter.SpeedMonitor;
import com.zennora.analyzer.test.model.bean.TrafficSnapshot;

import java.util.Timer;
import java.util.TimerTask;

public class SignalSpeedMonitor implements SpeedMonitor {
    private SignalCallback callback;
    private Context context;
    private double rxBytes;
    private long rxTime;
    /**
     * One snapshot is reused for every tick, so the listener gets the same object each second,
     * filled in on the timer thread.
     */
    private TrafficSnapshot sample;
    private TimerTask sampleTask;
    private Timer timer;
    private double txBytes;
    private long txTime;

    private class SampleTask extends TimerTask {
        @Override
        public void run() {
            if (sample == null) {
                sample = new TrafficSnapshot();
            }
            int rssi = WifiHelper.getWifiInfo(context).getRssi();
            sample.rxSpeed = calcRxSpeed();
            sample.txSpeed = calcTxSpeed();
            sample.signalLevel = toSignalLevel(rssi);
            callback.onSignalUpdated(sample);
        }
    }

    public SignalSpeedMonitor(Context context) {
        this.context = context;
    }

    @Override
    public void setListener(SignalCallback signalCallback) {
        this.callback = signalCallback;
    }

    @Override
    public void start() {
        if (timer == null) {
            timer = new Timer();
        }
        if (sampleTask == null) {
            sampleTask = new SampleTask();
        }
        timer.schedule(sampleTask, 0, 1000);
    }

    @Override
    public void stop() {
        sampleTask.cancel();
        timer.cancel();
        // Nulling both lets a later start() build a new Timer and task, since cancelled ones can't
        // be scheduled again.
        sampleTask = null;
        timer = null;
    }

    // Bytes per second since the last sample; a change below 512 bytes counts as idle
    private double calcRxSpeed() {
        // A zero counter or time means there is no prior sample, so only the baseline is stored;
        // these fields survive stop(), so the first tick after a restart measures from the last
        // sample before it.
        if (rxBytes == 0.0d || rxTime == 0) {
            rxBytes = TrafficStatsHelper.getRxBytes();
            rxTime = System.currentTimeMillis();
            return 0.0d;
        }
        double totalRx = TrafficStatsHelper.getRxBytes();
        long currentTimeMillis = System.currentTimeMillis();
        if (totalRx - rxBytes < 512.0d) {
            rxBytes = totalRx;
            rxTime = currentTimeMillis;
            return 0.0d;
        }
        double elapsed = currentTimeMillis - rxTime;
        // Example: 2,048,000 more bytes over 1,000 ms gives 2,048 bytes per ms, returned as
        // 2,048,000 bytes per second.
        double rate = (totalRx - rxBytes) / elapsed;
        rxBytes = totalRx;
        rxTime = currentTimeMillis;
        return rate * 1000.0d;
    }

    // Bytes per second since the last sample; a change below 258 bytes counts as idle
    private double calcTxSpeed() {
        if (txBytes == 0.0d || txTime == 0) {
            txBytes = TrafficStatsHelper.getTxBytes();
            txTime = System.currentTimeMillis();
            return 0.0d;
        }
        double totalTx = TrafficStatsHelper.getTxBytes();
        long currentTimeMillis = System.currentTimeMillis();
        if (totalTx - txBytes < 258.0d) {
            txBytes = totalTx;
            txTime = currentTimeMillis;
            return 0.0d;
        }
        double elapsed = currentTimeMillis - txTime;
        double rate = (totalTx - txBytes) / elapsed;
        txBytes = totalTx;
        txTime = currentTimeMillis;
        return rate * 1000.0d;
    }

    // Maps RSSI (dBm) to 0..100: -50 and above is 100, below -100 is 0
    private int toSignalLevel(int rssi) {
        int offset = 50 + rssi;
        // Example: rssi -70 gives offset -20 and level -40 + 100 = 60; rssi -100 gives offset -50
        // and level 0; rssi -101 gives offset -51, below -50, so 0.
        return offset <= 0 ? offset < -50 ? 0 : (offset * 2) + 100 : 100;
    }
}
