package com.test.analyzer.data;

import java.io.Serializable;

/**
 * A Wi-Fi channel: its number, its band, and the span an access point on it covers, which is
 * the centre frequency ±11 MHz on 2.4 GHz and ±10 MHz on 5 GHz.
 */
public class ChannelInfo implements Serializable {

    public enum Ranges {
        Channel_2G, Channel_5G
    }

    public int channel;
    public Ranges range;
    private int centerFrequency;

    public ChannelInfo(int channel, Ranges range, int centerFrequency) {
        this.channel = channel;
        this.range = range;
        this.centerFrequency = centerFrequency;
    }

    public int getStartFrequency() {
        return centerFrequency - halfWidth();
    }

    public int getEndFrequency() {
        return centerFrequency + halfWidth();
    }

    private int halfWidth() {
        return range == Ranges.Channel_2G ? 11 : 10;
    }
}
