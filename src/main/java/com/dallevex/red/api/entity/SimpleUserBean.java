package com.dallevex.red.api.entity;

import java.io.Serializable;

/**
 * A user as lists show them: id, name, avatar and signature.
 */
public class SimpleUserBean implements Serializable {
    public long userId;
    public String nickName;
    public String faceUrl;
    public String signature;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getSignature() {
        return signature;
    }
}
