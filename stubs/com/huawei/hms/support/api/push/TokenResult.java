// Stand-in for Huawei Mobile Services' TokenResult (com.huawei.hms.support.api.push), which no registry serves: the answer to a token request, null when there is none.
package com.huawei.hms.support.api.push;

import com.huawei.hms.support.api.entity.push.TokenResp;

public class TokenResult {

    private final TokenResp tokenRes;

    public TokenResult(TokenResp tokenRes) {
        this.tokenRes = tokenRes;
    }

    public TokenResp getTokenRes() {
        return tokenRes;
    }
}
