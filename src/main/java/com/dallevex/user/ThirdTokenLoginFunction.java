package com.dallevex.user;

import com.dallevex.user.bind.model.ThirdLoginParams;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import tv.master.udb.udb.UdbLoginClient;
import tv.master.udb.wup.AppThirdLoginResp;

/**
 * flatMap step that exchanges third-party login parameters for a login reply. It sends the access
 * token and open id to UdbLoginClient.loginViaThirdToken, together with the login type that was
 * fixed when this function was built, so one instance always logs in with the same type.
 */
class ThirdTokenLoginFunction implements Function<ThirdLoginParams, ObservableSource<AppThirdLoginResp>> {

    ThirdTokenLoginFunction(LoginActivity loginActivity, int loginType) {
        this.activity = loginActivity;
        this.loginType = loginType;
    }
    LoginActivity activity;
    int loginType;

    @Override
    public ObservableSource<AppThirdLoginResp> apply(ThirdLoginParams loginParams) throws Exception {
        return UdbLoginClient.loginViaThirdToken(
                loginParams.accessToken,
                loginParams.openId,
                loginType);
    }
}
