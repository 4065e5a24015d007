/*
 * Read-only holder: each field has a getter and none a setter, and UserSession.saveUser copies all
 * eight fields into preferences.
 */
package com.dallevex.user.entity;

/**
 * The signed-in user as the account server returns it.
 */
public class LoginRespone {

    private long userId;
    private String nickName;
    private String faceUrl;
    private String signature;
    /**
     * UserSession.getGender shows 1 and 2 as the two genders; any other value shows as "".
     */
    private int sex;
    private int age;
    private String province;
    private String mobile;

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

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getProvince() {
        return province;
    }

    public String getMobile() {
        return mobile;
    }
}
