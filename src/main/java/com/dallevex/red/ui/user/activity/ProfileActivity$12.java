/*
 * Handles the response to an avatar update. With a non-null user, it stores the new face URL in
 * UserSession, loads that URL into the avatar view with the big user placeholder, and posts event
 * 10004 through EventDispatcher. On failure, it shows the server message as a short toast before
 * the base callback runs.
 */
package com.dallevex.red.ui.user.activity;

import android.widget.Toast;

import com.dallevex.red.R;
import com.dallevex.user.entity.LoginedUserWrapper;
import com.dallevex.user.session.UserSession;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.event.EventDispatcher;
import com.jy.base.event.OXEvent;
import com.jy.base.util.imageloader.ImageLoader2;

class ProfileActivity$12 extends ApiCallback<ApiRspResult<LoginedUserWrapper>> {

    final ProfileActivity activity;

    ProfileActivity$12(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiRspResult<LoginedUserWrapper> result) {
        if (result.getData().getLoginedUser() != null) {
            UserSession.setFaceUrl(activity, result.getData().getLoginedUser().getFaceUrl());
            ImageLoader2.loadImage(activity, activity.iv_avatar, result.getData().getLoginedUser().getFaceUrl(),
                    R.drawable.place_holder_user_big);

            // The event carries the whole response wrapper, not just the URL, so listeners receive
            // the full updated user.
            EventDispatcher.getInstance().post(OXEvent.obtain().set(10004, result.getData()));

        }
    }

    @Override
    public void onFailure(int errorCode, String errMessage) {
        Toast.makeText(activity, errMessage, Toast.LENGTH_SHORT).show();

        super.onFailure(errorCode, errMessage);
    }


}
