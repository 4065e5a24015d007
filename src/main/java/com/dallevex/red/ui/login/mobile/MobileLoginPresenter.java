/*
 * Drives mobile-number login for a MobileLoginContract.View. It registers itself with the view and
 * gets its LoginApiService from the application component. It sends the SMS-code and login
 * requests to that service with callbacks that report results back to the view. Lifecycle calls go
 * straight to the service, and the getters expose the service and the view as a BaseLoginContract.
 */
package com.dallevex.red.ui.login.mobile;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.callback.LoginCallback;
import com.dallevex.red.data.callback.SimpleCallback;
import com.dallevex.red.data.remote.LoginApiService;
import com.dallevex.red.model.ErrorModel;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.login.BaseLoginContract;

import javax.inject.Inject;

/**
 * @Description: 手机登录
 */
public class MobileLoginPresenter extends MobileLoginContract.Presenter {

    @Inject
    public LoginApiService mLoginApiService;

    public MobileLoginContract.View mLoginView;

    public MobileLoginPresenter(MobileLoginContract.View loginView) {
        mLoginView = loginView;
        mLoginView.setPresenter(this);

        // Runs after setPresenter, and mLoginApiService stays null until it does, so no request
        // may be made before the constructor returns.
        RedApplication.getRedComponent().inject(this);
    }


    @Override
    public LoginApiService getLoginApiService() {
        return mLoginApiService;
    }

    @Override
    public BaseLoginContract getLoginContract() {
        return mLoginView;
    }


    @Override
    public void getMobileLoginSmsCode(String mobile) {
        // No progress is shown for this request; both outcomes are logged and passed on to the
        // view.
        mLoginApiService.getMobileLoginSmsCode(mobile, new SimpleCallback() {
            @Override
            public void onSuccess() {
                RedLog.d("发送登录验证码成功");
                mLoginView.showMobileLoginSmsSuccess();
            }

            @Override
            public void onFailure(String errMsg) {
                RedLog.d("发送登录验证码失败：" + errMsg);
                mLoginView.showMobileLoginSmsFailure(errMsg);
            }
        });
    }

    @Override
    public void mobileLogin(String mobile, String smsCode) {
        // Progress is shown first. Failure hands the error model to the view, while success goes
        // on to loginCheck with the same mobile number.
        mLoginView.showLoginProgress();
        mLoginApiService.mobileLogin(mobile, smsCode, new LoginCallback() {
            @Override
            public void onSuccess() {
                loginCheck(1, mobile);
            }

            @Override
            public void onFailure(ErrorModel modelError) {
                mLoginView.mobileLoginFailure(modelError);
            }
        });
    }

    @Override
    public void onDestroy() {
        mLoginApiService.onDestroy();
    }

    @Override
    public void onResume() {
        mLoginApiService.onResume();
    }

    @Override
    public void onPause() {
        mLoginApiService.onPause();
    }
}
