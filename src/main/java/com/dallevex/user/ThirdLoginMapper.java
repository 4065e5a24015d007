package com.dallevex.user;

import com.dallevex.user.entity.LoginedUserWrapper;
import com.jy.base.api.ApiRspResult;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import tv.master.udb.wup.AppThirdLoginResp;

/**
 * flatMap step that turns a third-party login reply into the app's own login request by calling
 * LoginActivity.requestLogin. The token is fixed at construction, so one mapper sends the same
 * token with every reply it receives.
 */
class ThirdLoginMapper implements Function<AppThirdLoginResp, ObservableSource<ApiRspResult<LoginedUserWrapper>>> {

    ThirdLoginMapper(LoginActivity loginActivity, final String token) {
        this.activity = loginActivity;
        this.token = token;
    }
    LoginActivity activity;
    final String token;
    @Override
    public ObservableSource<ApiRspResult<LoginedUserWrapper>> apply(AppThirdLoginResp response) throws Exception {
        return activity.requestLogin(response, token);
    }
}
