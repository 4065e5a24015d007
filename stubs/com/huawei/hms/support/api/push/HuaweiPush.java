// Stand-in for Huawei Mobile Services' HuaweiPush (com.huawei.hms.support.api.push), which no registry serves: without HMS a token request gets no token.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

public class HuaweiPush {

    public static final Object PUSH_API = new Object();

    public static class HuaweiPushApi {
        public static PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            return new PendingResult<>(new TokenResult(null));
        }
    }
}
