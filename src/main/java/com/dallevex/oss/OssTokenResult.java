/*
 * Holds temporary storage credentials and a path returned by an API call. Callers use isOk to see
 * whether the key id and security token are present. equals and hashCode compare only the four
 * credential fields, and toString masks the secret and the token.
 */
package com.dallevex.oss;

import android.text.TextUtils;

import com.jy.base.api.Api;

import java.io.Serializable;
import java.util.Arrays;

public class OssTokenResult implements Api.ApiResult,Serializable {

    public String accessKeyId;
    public String accessKeySecret;
    public String expiration;
    public String securityToken;

    public String path;

    /**
     * Only the key id and the security token are checked, so an empty secret or expiration still
     * counts as usable.
     */
    public boolean isOk(){
        return !TextUtils.isEmpty(accessKeyId) && !TextUtils.isEmpty(securityToken);
    }

    /**
     * The path field is not compared, so two results that differ only in path are equal.
     */
    @Override
    public boolean equals(Object o) {
        if(o == null || !(o instanceof OssTokenResult) )
            return false;
        return TextUtils.equals(this.accessKeyId, ((OssTokenResult) o).accessKeyId)
                && TextUtils.equals(this.accessKeySecret, ((OssTokenResult) o).accessKeySecret)
                && TextUtils.equals(this.securityToken, ((OssTokenResult) o).securityToken)
                && TextUtils.equals(this.expiration, ((OssTokenResult) o).expiration);
    }

    @Override
    public int hashCode() {
        // This uses the same four fields as equals, so equal objects always give the same hash.
        return Arrays.hashCode(new Object[]{accessKeyId, accessKeySecret, securityToken, expiration});
    }

    @Override
    public String toString() {
        // The secret and the token are printed as asterisks, and only the key id and the
        // expiration appear as text.
        return "OssTokenResult { accessKeyId:" + accessKeyId + ", accessKeySecret:***, securityToken:***, expiration:" + expiration +" }";
    }
}
