/*
 * RxJava consumer that hands each set of third-party login parameters to the login activity's
 * navigateToBindPhone and keeps no state besides that activity reference.
 */
package com.dallevex.user;

import com.dallevex.user.bind.model.ThirdLoginParams;

import io.reactivex.functions.Consumer;

class BindPhoneConsumer implements Consumer<ThirdLoginParams> {

    BindPhoneConsumer(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
    LoginActivity activity;
    @Override
    public void accept(ThirdLoginParams loginParams) throws Exception {
        activity.navigateToBindPhone(loginParams);
    }
}
