/*
 * Consumer that passes each third-party login reply to the login activity's onThirdLoginResult and
 * holds nothing but the activity reference.
 */
package com.dallevex.user;

import io.reactivex.functions.Consumer;

import tv.master.udb.wup.AppThirdLoginResp;

class ThirdLoginConsumer implements Consumer<AppThirdLoginResp> {

    ThirdLoginConsumer(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
    LoginActivity activity;
    @Override
    public void accept(AppThirdLoginResp response) throws Exception {
        activity.onThirdLoginResult(response);
    }
}
