/*
 * Handles the response to a location update. With a non-null user, it saves the province in
 * UserSession, shows it in the location view and posts event 10008 with the response data. A
 * failure toasts the server message before the base callback runs.
 */
package com.dallevex.red.ui.user.activity;

import android.widget.Toast;

import com.dallevex.user.entity.LoginedUserWrapper;
import com.dallevex.user.session.UserSession;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.event.EventDispatcher;
import com.jy.base.event.OXEvent;

class ProfileActivity$5 extends ApiCallback<ApiRspResult<LoginedUserWrapper>> {

    final ProfileActivity activity;

    ProfileActivity$5(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiRspResult<LoginedUserWrapper> result) {
        if (result.getData().getLoginedUser() != null) {
            String province = result.getData().getLoginedUser().getProvince();
            UserSession.setProvince(activity, province);
            // The view shows the province returned by the server, which can replace the trimmed
            // text that ProfileActivity$10 set when the place was picked.
            activity.tv_location.setText(province);

            EventDispatcher.getInstance().post(OXEvent.obtain().set(10008, result.getData()));
        }
    }

    @Override
    public void onFailure(int errorCode, String errMessage) {
        Toast.makeText(activity, errMessage, Toast.LENGTH_SHORT).show();

        super.onFailure(errorCode, errMessage);
    }

}
