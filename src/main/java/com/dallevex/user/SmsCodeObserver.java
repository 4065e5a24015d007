/*
 * RxJava observer for the request that sends an SMS code to bind a phone without logging in. On a
 * response it saves the returned session data, opens VerSmsCodeActivity with the phone and
 * wholeMobile values, and closes BindPhoneActivity. On error it logs, shows the error message in a
 * toast and dismisses the loading dialog.
 */
package com.dallevex.user;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dallevex.user.session.UserSession;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import tv.master.udb.wup.AppBindUnLoginMobileSmscodeResp;

class SmsCodeObserver
    implements Observer<AppBindUnLoginMobileSmscodeResp>
{
    final BindPhoneActivity activity;
    final String phone;
    final String wholeMobile;

    SmsCodeObserver(BindPhoneActivity activity, String phone, String wholeMobile) {
        super();
        this.activity = activity;
        this.phone = phone;
        this.wholeMobile = wholeMobile;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        Log.e("BindPhoneActivity", String.valueOf(error.getMessage()));
        Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        // The loading dialog is dismissed here on the error path; handleResponse does not dismiss
        // it.
        LoadingDialogUtil.dismiss();
    }

    @Override
    public void onNext(AppBindUnLoginMobileSmscodeResp resp) {
        this.handleResponse(resp);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void handleResponse(AppBindUnLoginMobileSmscodeResp resp) {
        Log.e("BindPhoneActivity", "sessionData received");
        // The session data is saved first, so it is stored before the verification screen is
        // started.
        UserSession.saveSessionData(this.activity, resp.sessionData);
        Intent intent = new Intent(this.activity, VerSmsCodeActivity.class);
        intent.putExtra("phone", this.phone);
        intent.putExtra("wholeMobile", this.wholeMobile);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
