/*
 * Passes a fully typed SMS code on to the activity only while secondsLeft is above 0; once the
 * countdown has run out, any code that is entered is dropped.
 */
package com.dallevex.user;

import com.jy.base.util.LogUtils;

class CodeCompleteListener implements VerificationCodeInput.OnCompleteListener {

    CodeCompleteListener(VerSmsCodeActivity verSmsCodeActivity) {
        this.activity = verSmsCodeActivity;
    }
    VerSmsCodeActivity activity;
    @Override
    public void onComplete(String code) {
        if (activity.secondsLeft > 0) {
            LogUtils.Logger.debug("sms code entered");
            activity.onCodeEntered(code);
        }
    }
}
