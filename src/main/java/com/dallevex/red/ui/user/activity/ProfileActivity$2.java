/*
 * Handles the response to a gender update. With a non-null user, it saves the returned sex value
 * in UserSession, shows the matching male or female label and posts event 10009 with the response
 * data. A failure toasts the server message before the base callback runs.
 */
package com.dallevex.red.ui.user.activity;

import android.view.View;
import android.widget.Toast;

import com.dallevex.user.entity.LoginedUserWrapper;
import com.dallevex.user.session.UserSession;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.event.EventDispatcher;
import com.jy.base.event.OXEvent;

class ProfileActivity$2 extends ApiCallback<ApiRspResult<LoginedUserWrapper>> {

    final ProfileActivity activity;

    ProfileActivity$2(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiRspResult<LoginedUserWrapper> result) {
        if (result.getData().getLoginedUser() != null) {
            int sex = result.getData().getLoginedUser().getSex();
            UserSession.setSex(activity, sex);
            // The int is compared as text. Sex 1 shows only the male label and sex 2 only the
            // female label. Any other value, such as 0, is still saved to UserSession but leaves
            // both labels as they were.
            if (String.valueOf(sex).equals("1")) {
                activity.tv_male.setVisibility(View.VISIBLE);
                activity.tv_female.setVisibility(View.GONE);
            } else if (String.valueOf(sex).equals("2")) {
                activity.tv_male.setVisibility(View.GONE);
                activity.tv_female.setVisibility(View.VISIBLE);
            }

            EventDispatcher.getInstance().post(OXEvent.obtain().set(10009, result.getData()));
        }
    }

    @Override
    public void onFailure(int errorCode, String errMessage) {
        Toast.makeText(activity, errMessage, Toast.LENGTH_SHORT).show();

        super.onFailure(errorCode, errMessage);
    }

}
