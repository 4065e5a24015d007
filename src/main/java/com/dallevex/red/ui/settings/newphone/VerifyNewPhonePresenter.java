/*
 * Connects the verify-new-phone view to the login API. The constructor takes its LoginApiService
 * from the application component and then registers itself on the view. Each request's callback
 * reports success or failure back through the matching view method. Lifecycle calls from the view
 * are passed straight to the service.
 */
package com.dallevex.red.ui.settings.newphone;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.callback.SimpleCallback;
import com.dallevex.red.data.remote.LoginApiService;

import javax.inject.Inject;

public class VerifyNewPhonePresenter extends VerifyNewPhoneContract.Presenter {

    @Inject public LoginApiService mLoginApiService;

    public VerifyNewPhoneContract.View mView;

    public VerifyNewPhonePresenter(VerifyNewPhoneContract.View view) {
        // Injection runs first so that mLoginApiService is already set when setPresenter lets the
        // view start calling in.
        RedApplication.getRedComponent().inject(this);
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void onResume() {
        mLoginApiService.onResume();
    }

    @Override
    public void onPause() {
        mLoginApiService.onPause();
    }

    @Override
    public void onDestroy() {
        mLoginApiService.onDestroy();
    }

    @Override
    public void getVerifyNewPhoneSms(String phone) {
        mLoginApiService.getBindNewMobileSmsCode(phone, new SimpleCallback() {
            @Override
            public void onSuccess() {
                // Success of the SMS request and success of the code check go to different view
                // methods, so the view can tell the two steps apart.
                mView.getVerifySmsSuccess();
            }

            @Override
            public void onFailure(String errMsg) {
                // errMsg comes from the service and reaches the view unchanged.
                mView.getVerifySmsFailure(errMsg);
            }
        });
    }

    @Override
    public void verifyNewPhoneSms(String phone, String code) {
        mLoginApiService.verifyBindNewMobileSmsCode(phone, code, new SimpleCallback() {
            @Override
            public void onSuccess() {
                mView.verifyMobileSuccess();
            }

            @Override
            public void onFailure(String errMsg) {
                mView.verifyMobileFailure(errMsg);
            }
        });
    }
}
