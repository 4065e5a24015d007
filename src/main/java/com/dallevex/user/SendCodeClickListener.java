/*
 * Click handler for the resend button on the SMS code screen. It asks the login client to send a
 * binding SMS code for the session's uid and mobile, with the activity's captcha ticket attached.
 * A reply stores the returned session data, hides the resend button, and shows and starts the
 * countdown. An error is logged and shown as a toast, and the screen is closed.
 */
package com.dallevex.user;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dallevex.user.session.UserSession;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import tv.master.udb.udb.UdbLoginClient;
import tv.master.udb.wup.AppBindUnLoginMobileSmscodeResp;

class SendCodeClickListener implements View.OnClickListener {

    SendCodeClickListener(VerSmsCodeActivity verSmsCodeActivity) {
        this.activity = verSmsCodeActivity;
    }
    VerSmsCodeActivity activity;
    @Override
    public void onClick(View v) {
        // Long.parseLong runs before the request is built, so a missing or non-numeric uid throws
        // NumberFormatException inside onClick and never reaches onError.
        UdbLoginClient.udbSendBindSmsCode(
                Long.parseLong(UserSession.getUid(activity)),
                UserSession.getMobile(activity),
                activity.captchaTicket)
                .subscribe(new Observer<AppBindUnLoginMobileSmscodeResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppBindUnLoginMobileSmscodeResp response) {
                        handleResponse(response);
                    }

                    void handleResponse(AppBindUnLoginMobileSmscodeResp response) {
                        UserSession.saveSessionData(activity, response.sessionData);
                        activity.resendButton.setVisibility(View.GONE);
                        activity.countdownText.setVisibility(View.VISIBLE);
                        // This restarts the 60-second timer, whose ticks rewrite secondsLeft;
                        // CodeCompleteListener accepts a code only while that value is above 0.
                        activity.countDownTimer.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("VerSmsCodeActivity", String.valueOf(e.getMessage()));
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
