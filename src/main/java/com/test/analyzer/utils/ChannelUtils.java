package com.test.analyzer.utils;

import com.test.analyzer.data.ChannelInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wi-Fi channel numbers and their centre frequencies on the 2.4 GHz and 5 GHz bands.
 */
public class ChannelUtils {

    private static final List<Integer> CHANNELS_2G =
            Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14);
    private static final List<Integer> CHANNELS_5G = Arrays.asList(36, 40, 44, 48, 52, 56, 60, 64,
            100, 104, 108, 112, 116, 120, 124, 128, 132, 136, 140, 144, 149, 153, 157, 161, 165);

    public static List<Integer> get2GChannels() {
        return new ArrayList<>(CHANNELS_2G);
    }

    public static List<Integer> get5GChannels() {
        return new ArrayList<>(CHANNELS_5G);
    }

    /**
     * The channel whose centre is the given frequency in MHz; below 3000 MHz it is a 2.4 GHz one.
     */
    public static ChannelInfo getChannelInfo(int frequency) {
        int channel;
        if (frequency < 3000) {
            channel = frequency == 2484 ? 14 : (frequency - 2407) / 5;
            return new ChannelInfo(channel, ChannelInfo.Ranges.Channel_2G, toFrequency(channel));
        }
        // 4.9 GHz channels (183 to 196) count from 4000 MHz, the others from 5000 MHz.
        channel = frequency < 5000 ? (frequency - 4000) / 5 : (frequency - 5000) / 5;
        return new ChannelInfo(channel, ChannelInfo.Ranges.Channel_5G, toFrequency(channel));
    }

    public static int toFrequency(int channel) {
        if (channel == 14) {
            return 2484;
        }
        if (channel < 14) {
            return 2407 + channel * 5;
        }
        return channel >= 182 ? 4000 + channel * 5 : 5000 + channel * 5;
    }
}
