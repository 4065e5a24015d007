/*
 * Holds the credentials returned by a social login: an int login type, a string login type, access
 * and refresh tokens, open and union ids, and an expiration. Every field is public and also has a
 * getter and setter, so code can read or write the same state either way. Nothing is validated or
 * parsed here.
 */
package com.dallevex.red.data.response;

public class SocialAuthResponse {

    public int loginType;
    public String huyaLoginType;
    public String accessToken;
    public String openId;
    public String unionId;
    public String refreshToken;
    /**
     * Kept as a raw String and never parsed in this class, so its format is whatever the producer
     * passes in.
     */
    public String expiration; // 过期时间

    /**
     * Takes all seven values in the same order as the fields are declared; nulls are stored as
     * given.
     */
    public SocialAuthResponse(int loginType, String huyaLoginType, String accessToken, String openId, String unionId, String refreshToken, String expiration) {
        this.loginType = loginType;
        this.huyaLoginType = huyaLoginType;
        this.accessToken = accessToken;
        this.openId = openId;
        this.unionId = unionId;
        this.refreshToken = refreshToken;
        this.expiration = expiration;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getHuyaLoginType() {
        return huyaLoginType;
    }

    public void setHuyaLoginType(String huyaLoginType) {
        this.huyaLoginType = huyaLoginType;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    @Override
    public String toString() {
        // Renders every field in declaration order, quoting the string fields and leaving
        // loginType unquoted; a null string field prints as null, for example loginType=1,
        // openId='null'.
        return "SocialAuthResponse{" +
                "loginType=" + loginType +
                ", huyaLoginType='" + huyaLoginType + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", openId='" + openId + '\'' +
                ", unionId='" + unionId + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", expiration='" + expiration + '\'' +
                '}';
    }
}
