/*
 * Carries the app id, uid, user agent, guid and token of one config query. The constructor sets
 * all six final fields and the getters only read them, so an instance never changes after it is
 * built.
 */
package com.dallevex.mtp.dynamicconfig.api;

/**
 * The app and user that a config query is sent for.
 */
public class InitInfo {

    private final String appId;
    private final long uid;
    private final String ua;
    private final String guid;
    private final String token;
    private final int tokenType;

    public InitInfo(String appId, long uid, String ua, String guid, String token, int tokenType) {
        this.appId = appId;
        this.uid = uid;
        this.ua = ua;
        this.guid = guid;
        this.token = token;
        this.tokenType = tokenType;
    }

    public String getAppId() {
        return appId;
    }

    public long getUid() {
        return uid;
    }

    public String getUA() {
        return ua;
    }

    public String getGuid() {
        return guid;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returned exactly as given to the constructor; nothing here checks or maps it.
     */
    public int getTokenType() {
        return tokenType;
    }
}
