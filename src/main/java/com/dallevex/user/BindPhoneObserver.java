/*
 * Observer for the unlogged-in mobile binding request on the SMS code screen. A reply saves the
 * activity's phone number as the session mobile and reports success to the activity. An error is
 * logged, shown as a toast, and clears the code input so that a new code can be typed.
 */
package com.dallevex.user;

import android.util.Log;
import android.widget.Toast;

import com.dallevex.user.session.UserSession;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import tv.master.udb.wup.AppBindUnLoginMobileResp;

class BindPhoneObserver implements Observer<AppBindUnLoginMobileResp> {

    BindPhoneObserver(VerSmsCodeActivity verSmsCodeActivity) {
        this.activity = verSmsCodeActivity;
    }
    VerSmsCodeActivity activity;
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(AppBindUnLoginMobileResp response) {
        handleResponse(response);
    }

    void handleResponse(AppBindUnLoginMobileResp response) {
        Log.e("VerSmsCodeActivity", response.mobileMask);
        // The number saved is the one the activity holds; the masked number in the reply is only
        // logged.
        UserSession.saveMobile(activity, activity.phoneNumber);
        activity.onBindSuccess();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("VerSmsCodeActivity", String.valueOf(e.getMessage()));
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        activity.codeInput.reset();
    }

    @Override
    public void onComplete() {

    }
}
