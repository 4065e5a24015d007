package com.dallevex.statistics.core;

/**
 * Who reports: the app's statistics id, its market channel, the reporting SDK's version and the
 * product name, sent with every event.
 */
public class StatisticsOption {

    public final String appId;
    public final String channel;
    public final String sdkVersion;
    public final String product;

    public StatisticsOption(String appId, String channel, String sdkVersion, String product) {
        this.appId = appId;
        this.channel = channel;
        this.sdkVersion = sdkVersion;
        this.product = product;
    }
}
