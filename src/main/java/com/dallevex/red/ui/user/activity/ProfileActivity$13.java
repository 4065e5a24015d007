/*
 * Handles the response to a nickname update. When the response holds a user, it writes the new
 * nickname to UserSession, shows it in the nickname view and posts event 10005 with the response
 * data. A failure toasts the message and then defers to the base callback. A null user changes
 * nothing.
 */
package com.dallevex.red.ui.user.activity;

import android.widget.Toast;

import com.dallevex.user.entity.LoginedUserWrapper;
import com.dallevex.user.session.UserSession;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.event.EventDispatcher;
import com.jy.base.event.OXEvent;

class ProfileActivity$13 extends ApiCallback<ApiRspResult<LoginedUserWrapper>> {

    final ProfileActivity activity;

    ProfileActivity$13(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiRspResult<LoginedUserWrapper> result) {
        if (result.getData().getLoginedUser() != null) {
            String nickname = result.getData().getLoginedUser().getNickName();
            UserSession.setNickName(activity, nickname);
            activity.tv_nickname.setText(nickname);

            EventDispatcher.getInstance().post(OXEvent.obtain().set(10005, result.getData()));

        }
    }

    @Override
    public void onFailure(int errorCode, String errMessage) {
        Toast.makeText(activity, errMessage, Toast.LENGTH_SHORT).show();

        super.onFailure(errorCode, errMessage);
    }

}
