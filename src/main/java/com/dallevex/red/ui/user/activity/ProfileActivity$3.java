/*
 * Handles the response to a signature update. A non-null user's signature is saved in UserSession,
 * placed in the signature view and announced as event 10006 with the response data. A failure
 * toasts the message and then calls the base callback.
 */
package com.dallevex.red.ui.user.activity;

import android.widget.Toast;

import com.dallevex.user.entity.LoginedUserWrapper;
import com.dallevex.user.session.UserSession;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.event.EventDispatcher;
import com.jy.base.event.OXEvent;

class ProfileActivity$3 extends ApiCallback<ApiRspResult<LoginedUserWrapper>> {

    final ProfileActivity activity;

    ProfileActivity$3(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiRspResult<LoginedUserWrapper> result) {
        // A null user skips the session write, the view update and the event alike.
        if (result.getData().getLoginedUser() != null) {
            String signature = result.getData().getLoginedUser().getSignature();
            UserSession.setSignature(activity, signature);
            activity.tv_signature.setText(signature);

            EventDispatcher.getInstance().post(OXEvent.obtain().set(10006, result.getData()));
        }
    }

    @Override
    public void onFailure(int errorCode, String errMessage) {
        Toast.makeText(activity, errMessage, Toast.LENGTH_SHORT).show();

        super.onFailure(errorCode, errMessage);
    }

}
