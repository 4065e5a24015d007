/*
 * Collects a client and an old OAID and installs them in a new HuyaDidSdk singleton, but only when
 * none exists yet. After that, build() returns the existing instance and the setters no longer
 * affect it.
 */
package com.dallevex.mtp.deviceid;

public class HuyaDidSdkBuilder {

    public HuyaDidClient mClient;
    public String mOldOaid;

    public HuyaDidSdk build() {
        if (HuyaDidSdk.getInstance() == null) {
            HuyaDidSdk sdk = new HuyaDidSdk();
            sdk.mOldOaid = mOldOaid;
            sdk.mClient = mClient;
            HuyaDidSdk.sInstance = sdk;
        }

        return HuyaDidSdk.getInstance();
    }

    public HuyaDidSdkBuilder setClient(HuyaDidClient client) {
        mClient = client;
        return this;
    }

    public HuyaDidSdkBuilder setOldOaid(String oaid) {
        mOldOaid = oaid;
        return this;
    }

}
