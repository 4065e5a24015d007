/*
 * Fluent holder of the settings that HuyaPushSdk.build reads; each setter assigns one field and
 * returns this for chaining. Unset values stay at their defaults: null appId, logPath and
 * umChannel, versionCode 0 and testEnv false.
 */
package com.dallevex.mtp.push;

public class PushSdkBuilder {
    public String appId;
    public String logPath = null;
    public int versionCode = 0;
    public boolean testEnv = false;
    public String umChannel = null;

    /**
     * Alias kept for callers; it fills the same appId field as setBizId.
     */
    @Deprecated
    public PushSdkBuilder setAppId(String appId) {
        return this.setBizId(appId);
    }

    public PushSdkBuilder setBizId(String bizId) {
        this.appId = bizId;
        return this;
    }

    public PushSdkBuilder setLogPath(String logPath) {
        this.logPath = logPath;
        return this;
    }

    public PushSdkBuilder setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public PushSdkBuilder setTestEnv(boolean testEnv) {
        this.testEnv = testEnv;
        return this;
    }

    public PushSdkBuilder setUmChannel(String umChannel) {
        this.umChannel = umChannel;
        return this;
    }
}
