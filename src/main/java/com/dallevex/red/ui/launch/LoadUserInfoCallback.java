/*
 * API callback for the user-info request made for LaunchActivity. On success it tells UserManager
 * the user is loaded. On error it reports the failure to UserManager along with the activity, then
 * runs ApiCallback's default error handling.
 */
package com.dallevex.red.ui.launch;

import com.dallevex.user.UserManager;
import com.dallevex.user.entity.LoginedUserWrapper;
import com.jy.base.api.ApiRspResult;
import com.jy.base.api.ApiCallback;

class LoadUserInfoCallback extends ApiCallback<ApiRspResult<LoginedUserWrapper>> {

    final LaunchActivity activity;

    LoadUserInfoCallback(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public void onSuccess(ApiRspResult<LoginedUserWrapper> loginedUserWrapperApiRspResult) {
        UserManager.onUserLoaded();
    }

    @Override
    public void onError(int code, String message) {
        UserManager.onUserLoadFailed(activity);
        // UserManager is notified before the base class handles the error.
        super.onError(code, message);
    }
}
