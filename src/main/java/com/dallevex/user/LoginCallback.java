/*
 * Callback for the app login request started from the login screen. On success it dismisses the
 * progress dialog, stores the logged-in user and the account, notifies listeners through
 * Api.notifySuccess and shows a toast, and then branches on the reply code: 200 closes the screen,
 * and 201 prompts for phone binding and closes the screen 500 ms later. Failures with code 1000001
 * or 1000002 open the bind-phone flow; all other failures get the base handling.
 */
package com.dallevex.user;

import android.widget.Toast;

import com.dallevex.user.bind.BindPhoneNavigator;
import com.dallevex.user.entity.LoginedUserWrapper;
import com.dallevex.user.session.UserSession;
import com.jy.base.BaseApp;
import com.jy.base.api.Api;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.engine.MainThreadExecutor;
import com.yysec.shell.StartException;

class LoginCallback extends ApiCallback<ApiRspResult<LoginedUserWrapper>> {

    LoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
    LoginActivity activity;
    @Override
    public void onSuccess(ApiRspResult<LoginedUserWrapper> response) throws StartException {
        activity.progressDialog.dismiss();
        BaseApp.getInstance().reportEvent("user_login_success");
        // getData() must not be null here, or this line throws before anything is saved to the
        // session.
        UserSession.saveLoginedUser(activity, response.getData().getLoginedUser());
        UserSession.saveLoginAccount(activity, activity.loginAccount);
        Api.notifySuccess(1, response.getData());
        Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
        // Any code other than 200 or 201 still saves the user and shows the toast, but leaves the
        // screen open.
        if(response.getCode() == 200){
            UserLoginHelper.onLoginSuccess();
            activity.finish();
        } else if(response.getCode() == 201){
            activity.showBindPrompt();
            UserLoginHelper.onNeedBindPhone();
            // The finish runs 500 ms later on the main thread rather than at once, after
            // showBindPrompt has already been called.
            MainThreadExecutor.bind(activity).executeDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, 500L);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // The dialog is dismissed before the code is examined, so it closes on every failure path.
        activity.progressDialog.dismiss();
        if(code == 1000001 || code == 1000002){
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            BindPhoneNavigator.open(activity);
        } else {
            super.onFailure(code, msg);
        }
    }
}
