/*
 * Runs a server login check and turns its reply into view callbacks. Subclasses supply the API
 * service and the view. loginCheck subscribes to the service call and receives results on the
 * Android main thread. It either reports a failure to the view or passes a passing check to
 * execSuccessAction. That method branches on the login type and the flags in the returned
 * LoginResult to post an event, open the bind-phone or profile page, or finish login.
 */
package com.dallevex.red.ui.login;

import android.content.Context;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.LoginResponse;
import com.dallevex.red.data.model.LoginResult;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.LoginApiService;
import com.dallevex.red.event.CredLoginSuccessEvent;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLoginPresenter extends BasePresenter {

    /**
     * Fetched on each check; the returned service performs the request.
     */
    public abstract LoginApiService getLoginApiService();

    /**
     * Callbacks in loginCheck and the failure branch of execSuccessAction test this for null
     * before using it.
     */
    public abstract BaseLoginContract getLoginContract();

    /**
     * loginType is final so the observer can pass it on to execSuccessAction; nothing is returned,
     * and results reach the caller only through the view.
     */
    public void loginCheck(final int loginType, String loginCredential) {
        // observeOn moves onNext and onError to the main thread, so the view methods they call can
        // touch the UI.
        getLoginApiService().loginCheck(loginType, loginCredential)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<LoginResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's own error handling runs first, then the raw exception
                        // message goes to the view.
                        super.onError(e);
                        RedLog.d("login check failed->" + e);
                        if (getLoginContract() != null) {
                            getLoginContract().loginCheckFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        CommonResponse commonResponse = loginResponse.getResult();
                        if(commonResponse.getResult() == 0){
                            // 登录校验的result == 0表示成功
                            RedLog.d("login check success->" + loginResponse.toString());
                            execSuccessAction(loginType, loginResponse);
                        }else{
                            // Any nonzero result code is a rejected check, and the server message
                            // is forwarded unchanged.
                            RedLog.d("login check fail, msg:" + commonResponse.getMsg());
                            if (getLoginContract() != null) {
                                getLoginContract().loginCheckFailure(commonResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Chooses exactly one outcome. Example: isLoginSuccess true, loginType 2, isBindingPhone false
     * and isPerfectProfile true syncs the udbId, opens the profile page and skips loginSuccess.
     */
    private void execSuccessAction(int loginType, LoginResponse loginResponse) {
        // 登陆校验成功后，根据返回结果进行处理
        ToastUtils.hidden();
        LoginResult loginResult = loginResponse.getLoginResult();
        boolean isBindingPhone = loginResult.getIsBindingPhone();
        boolean isLoginSuccess = loginResult.getIsLoginSuccess();
        if (isLoginSuccess) {
            // Type 0 only posts a CredLoginSuccessEvent on the default EventBus; the view gets no
            // callback, and the bind and profile flags are not read.
            if (loginType == 0) {
                EventBus.getDefault().post(new CredLoginSuccessEvent());
            } else {
                // 去绑定手机号页面
                if (isBindingPhone) {
                    RedLog.d("去绑定手机号页面");
                    getLoginContract().toBindPhonePage();
                } else {
                    // 同步本地的udbId
                    UserUtils.syncUdbIdToDB();
                    // 去完善个人资料
                    boolean isPerfectProfile = loginResult.getIsPerfectProfile();
                    if (isPerfectProfile) {
                        RedLog.d("去完善资料页面");
                        getLoginContract().toPerfectProfilePage();
                        // Returning here keeps loginSuccess from also firing after the profile
                        // page opens.
                        return;
                    }
                    RedLog.d("无需完善，直接去首页");
                    getLoginContract().loginSuccess();
                }
            }
        } else {
            // 登陆失败
            RedLog.d("登陆失败，" + loginResponse.toString());
            if (getLoginContract() != null) {
                Context context = RedApplication.getRedApplication().getApplicationContext();
                // The application context supplies the localized login_failure text, which is
                // joined directly to the server message with no separator.
                getLoginContract().loginCheckFailure(context.getString(R.string.login_failure) + loginResponse.getResult().getMsg());
            }
        }
    }

}
