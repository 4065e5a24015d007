/*
 * Presenter for the old-phone check: it gets LoginApiService by Dagger injection, registers itself
 * on the view from its constructor, and turns each SimpleCallback outcome from the API into the
 * matching view method. The fragment's pause, resume and destroy calls go straight through to the
 * service.
 */
package com.dallevex.red.ui.settings.change;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.callback.SimpleCallback;
import com.dallevex.red.data.remote.LoginApiService;

import javax.inject.Inject;

public class VerifyOriginalPhonePresenter extends VerifyOriginalPhoneContract.Presenter {

    @Inject
    public LoginApiService mLoginApiService;

    public VerifyOriginalPhoneContract.View mView;

    public VerifyOriginalPhonePresenter(VerifyOriginalPhoneContract.View view) {
        // Injection runs before setPresenter, so mLoginApiService is in place before the view can
        // reach any request method.
        RedApplication.getRedComponent().inject(this);
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getVerifyOriginalPhoneSms() {
        mLoginApiService.getUnbindMobileSmsCode(new SimpleCallback() {
            @Override
            public void onFailure(String failMsg) {
                mView.getVerifySmsFailure(failMsg);
            }

            @Override
            public void onSuccess() {
                mView.getVerifySmsSuccess();
            }
        });
    }

    @Override
    public void verifyOriginalPhoneSms(String code) {
        mLoginApiService.verifyUnbindMobileSmsCode(code, new SimpleCallback() {
            @Override
            public void onFailure(String failMsg) {
                mView.verifyMobileFailure(failMsg);
            }

            @Override
            public void onSuccess() {
                mView.verifyMobileSuccess();
            }
        });
    }

    @Override
    public void onDestroy() {
        mLoginApiService.onDestroy();
    }

    @Override
    public void onPause() {
        mLoginApiService.onPause();
    }

    @Override
    public void onResume() {
        mLoginApiService.onResume();
    }
}
