package com.dallevex.oss;

import android.text.TextUtils;

import com.jy.base.api.Api;

import java.io.Serializable;

public class OssTokenResult implements Api.ApiResult,Serializable {

    public String accessKeyId;
    public String accessKeySecret;
    public String expiration;
    public String securityToken;

    public String path;

    /**
     * Ready only when accessKeyId and securityToken are both non-empty; accessKeySecret and
     * expiration are not checked here.
     */
    public boolean isOk(){
        return !TextUtils.isEmpty(accessKeyId) && !TextUtils.isEmpty(securityToken);
    }

    /**
     * Compares the key id, secret, token and expiration; path plays no part in equality.
     */
    @Override
    public boolean equals(Object o) {
        if(o == null || !(o instanceof OssTokenResult) )
            return false;
        return this.accessKeyId.equals(((OssTokenResult) o).accessKeyId)
                && this.accessKeySecret.equals(((OssTokenResult) o).accessKeySecret)
                && this.securityToken.equals(((OssTokenResult) o).securityToken)
                && this.expiration.equals(((OssTokenResult) o).expiration);
    }

    @Override
    public String toString() {
        return "OssTokenResult { accessKeyId:" + accessKeyId + ", accessKeySecret:" + accessKeySecret + ", securityToken:" + securityToken + ", expiration:" + expiration +" }";
    }
}
