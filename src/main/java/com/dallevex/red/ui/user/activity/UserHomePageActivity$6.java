/*
 * Callback for a logged-in-user API request. On success with a user present, it saves the face URL
 * to the session, loads that URL into the activity's avatar view with a placeholder, and posts
 * event 10004 carrying the response data. On failure it shows the error message as a short toast
 * before the base class handling runs.
 */
package com.dallevex.red.ui.user.activity;

import android.widget.Toast;

import com.dallevex.red.R;
import com.dallevex.user.session.UserSession;
import com.dallevex.user.entity.LoginedUserWrapper;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.event.EventDispatcher;
import com.jy.base.event.OXEvent;
import com.jy.base.util.imageloader.ImageLoader2;

class UserHomePageActivity$6 extends ApiCallback<ApiRspResult<LoginedUserWrapper>> {

		final UserHomePageActivity activity;
		
		  UserHomePageActivity$6(UserHomePageActivity obj)
		{
				super();
				activity = obj;
		}

		@Override
		public void onSuccess(ApiRspResult<LoginedUserWrapper> result)
		{
				// A null user skips all three updates, so the session, the avatar and event
				// listeners all stay unchanged.
				if (result.getData().getLoginedUser() != null)
				{
					UserSession.saveFaceUrl(activity, result.getData().getLoginedUser().getFaceUrl());
					ImageLoader2.loadImage(activity, activity.userAvatar, 
						result.getData().getLoginedUser()
						.getFaceUrl(), R.drawable.place_holder_user_big);
					EventDispatcher.getInstance().post(OXEvent.obtain().set(10004, result.getData()));
				}

		}

		@Override
		public void onFailure(int i, String s)
		{														
				Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
				super.onFailure(i, s);
		}
}
