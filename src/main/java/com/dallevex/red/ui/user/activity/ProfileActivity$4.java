/*
 * Handles the response to an age update. With a non-null user, it saves the age in UserSession,
 * shows it in the age view and posts event 10007 with the response data. On failure, it toasts the
 * server message and then defers to the base callback.
 */
package com.dallevex.red.ui.user.activity;

import android.widget.Toast;

import com.dallevex.user.entity.LoginedUserWrapper;
import com.dallevex.user.session.UserSession;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.event.EventDispatcher;
import com.jy.base.event.OXEvent;

class ProfileActivity$4 extends ApiCallback<ApiRspResult<LoginedUserWrapper>> {

    final ProfileActivity activity;

    ProfileActivity$4(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiRspResult<LoginedUserWrapper> result) {
        if (result.getData().getLoginedUser() != null) {
            int age = result.getData().getLoginedUser().getAge();
            UserSession.setAge(activity, age);
            // Appending an empty string turns the int into its decimal text, so 25 becomes "25".
            // Passing the bare int to TextView.setText would treat it as a string resource id.
            activity.tv_age.setText(age + "");

            EventDispatcher.getInstance().post(OXEvent.obtain().set(10007, result.getData()));

        }
    }

    @Override
    public void onFailure(int errorCode, String errMessage) {
        Toast.makeText(activity, errMessage, Toast.LENGTH_SHORT).show();

        super.onFailure(errorCode, errMessage);
    }

}
