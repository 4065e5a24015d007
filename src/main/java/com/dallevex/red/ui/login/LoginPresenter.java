/*
 * Presenter for the login screen that sends each login path through the injected LoginApiService
 * and reports results to the view. Social login takes two steps. First socialLogin asks the
 * service for an authorization response for the fragment's activity. Then udbThirdPartyLogin
 * submits that response and, on success, continues with loginCheck. Credential and guest logins
 * are single calls with their own failure handling. Pause, resume and destroy are forwarded to the
 * service. The view-taking constructor links the view and the presenter and performs the field
 * injection itself.
 */
package com.dallevex.red.ui.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.callback.CommonCallBack;
import com.dallevex.red.data.callback.LoginCallback;
import com.dallevex.red.data.remote.LoginApiService;
import com.dallevex.red.data.response.SocialAuthResponse;
import com.dallevex.red.model.ErrorModel;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UserUtils;

import javax.inject.Inject;

public class LoginPresenter extends LoginContract.Presenter {
    @Inject
    public LoginApiService      mLoginApiService;
    public LoginContract.View mView;

    @Inject
    public LoginPresenter() {}

    @Override
    public void thirdLogin(int thirdPartyType) {
        // thirdPartyType is passed on unchanged as the loginType used in both social login steps.
        socialLogin(thirdPartyType);
    }

    @Override
    public void onPause() {
        mLoginApiService.onPause();
    }

    @Override
    public void onResume() {
        mLoginApiService.onResume();
    }

    @Override
    public void onDestroy() {
        mLoginApiService.onDestroy();
    }

    @Override
    public void credLogin() {
        mLoginApiService.credLogin(new LoginCallback() {
            @Override
            public void onFailure(ErrorModel errorModel) {
                int code = errorModel.getCode();
                RedLog.d("credLogin fail，code:" + code + ", msg:" + errorModel.getMessage());
                // Failure handling by code: -1 only shows the error message in a toast; 2028 and
                // 2029 restart LoginActivity with startAndClear and no prompt; any other code
                // shows a confirm dialog on the current activity and restarts from it, and shows
                // nothing if there is no current activity.
                if (code == -1) {
                    ToastUtils.showToast(errorModel.getMessage());
                } else if (code == 2028 ||
                           code == 2029) {
                    LoginActivity.startAndClear(RedApplication.getContext());
                } else {
                    Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
                    if (activity != null) {
                        DialogUtils.showConfirmDialog(activity, activity.getString(R.string.tips_login_fail_retry), (dialog, which) -> LoginActivity.startAndClear(activity));
                    }
                }
            }

            @Override
            public void onSuccess() {
                // The cached token is removed before loginCheck, which here gets type 0 and a null
                // second argument.
                UserUtils.removeCacheToken();
                loginCheck(0, null);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // mView must be a Fragment or the cast throws. getActivity returns null when the fragment
        // is not attached, and that null is passed to the service as it is.
        FragmentActivity activity = ((Fragment) mView).getActivity();
        mLoginApiService.onQqActivityResult(activity, requestCode, resultCode, intent);
    }

    @Override
    public LoginApiService getLoginApiService() {
        return mLoginApiService;
    }

    @Override
    public void guestLogin() {
        mLoginApiService.guestLogin(new LoginCallback() {
            @Override
            public void onFailure(ErrorModel errorModel) {
                // Guest results are dropped when no view is attached; the other callbacks call
                // mView without this check.
                if (mView != null) {
                    mView.guestLoginFailure(errorModel);
                }
            }

            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.guestLoginSuccess();
                }
            }
        });
    }

    @Override
    public BaseLoginContract getLoginContract() {
        return mView;
    }

    private void socialLogin(int loginType) {
        // Uses the same Fragment cast as onActivityResult, so mView must be a Fragment attached to
        // an activity when social login starts.
        FragmentActivity activity = ((Fragment) mView).getActivity();
        mLoginApiService.socialLogin(activity, loginType, new CommonCallBack<SocialAuthResponse>() {
            @Override
            public void onError(int errCode, String errMsg) {
                mView.loginFailure(new ErrorModel(errCode, errMsg));
            }

            @Override
            public void onResponse(SocialAuthResponse response) {
                // The auth response and the same loginType go to the second step; the progress
                // view is shown right after that call is made.
                udbThirdPartyLogin(loginType, response);
                mView.showLoginProgress();
            }
        });
    }

    // 调用UDB第三方登录接口进行登录
    private void udbThirdPartyLogin(int thirdPartyType, SocialAuthResponse response) {
        mLoginApiService.thirdLogin(thirdPartyType, response, new LoginCallback() {
            @Override
            public void onFailure(ErrorModel errorModel) {
                mView.loginFailure(errorModel);
            }

            @Override
            public void onSuccess() {
                // loginCheck gets the third-party type here, while credLogin passes 0.
                loginCheck(thirdPartyType, null);
            }
        });
    }

    public LoginPresenter(LoginContract.View view) {
        mView = view;
        // setPresenter runs before inject, so mLoginApiService is still null when the view
        // receives this presenter.
        mView.setPresenter(this);
        RedApplication.getRedComponent().inject(this);
    }
}
