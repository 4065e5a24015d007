// Stand-in for Huawei Mobile Services' TokenResp (com.huawei.hms.support.api.entity.push), which no registry serves: a push token and its return code.
package com.huawei.hms.support.api.entity.push;

public class TokenResp {

    private final int retCode;
    private final String token;

    public TokenResp(int retCode, String token) {
        this.retCode = retCode;
        this.token = token;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getToken() {
        return token;
    }
}
