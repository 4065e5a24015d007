/*
 * Handles the response to a profile request. On success with a non-null user, it stores that user
 * in UserSession and hides the loading indicator through ProfileActivity.dismissLoading. On
 * failure, it hides the indicator before handing off to the base callback.
 */
package com.dallevex.red.ui.user.activity;

import com.dallevex.user.entity.LoginedUserWrapper;
import com.dallevex.user.session.UserSession;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;

class ProfileActivity$1 extends ApiCallback<ApiRspResult<LoginedUserWrapper>> {

    final ProfileActivity activity;

    ProfileActivity$1(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiRspResult<LoginedUserWrapper> result) {
        // dismissLoading is called only inside this branch, so a successful response with a null
        // user leaves the loading indicator showing.
        if (result.getData().getLoginedUser() != null) {
            UserSession.saveUser(activity, result.getData().getLoginedUser());
            activity.dismissLoading();
        }
    }

    @Override
    public void onFailure(int errorCode, String errMessage) {
        activity.dismissLoading();
        super.onFailure(errorCode, errMessage);
    }
}
