package com.zennora.analyzer.test.model.bean;

/**
 * One sample of SignalSpeedMonitor: download and upload speed in bytes per second, and the signal
 * level 0..100.
 */
public class TrafficSnapshot {
    public double rxSpeed;
    public double txSpeed;
    public int signalLevel;
}
