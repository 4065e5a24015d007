/*
 * Callback for a mini-user API request. A non-null payload is stored on the activity and then
 * bound to the views through the activity's static accessor. A failure hides the user auth label
 * before deferring to the base handler.
 */
package com.dallevex.red.ui.user.activity;

import android.view.View;

import com.dallevex.red.api.entity.MiniUserWrapper;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.yysec.shell.StartException;

class UserHomePageActivity$7 extends ApiCallback<ApiRspResult<MiniUserWrapper>> {

		final UserHomePageActivity activity;
		
		 UserHomePageActivity$7(UserHomePageActivity obj)
		{
				super();
				activity = obj;
		}

		@Override
		public void onSuccess(ApiRspResult<MiniUserWrapper> result) throws StartException
		{
			if (result.getData() != null)
			{
				// Stored before binding, so the activity's field already holds the new user when
				// bindMiniUser runs.
				activity.miniUser = result.getData().miniUser;
				UserHomePageActivity.access$2100(activity, result.getData().miniUser);
			}

		}

		@Override
		public void onFailure(int i, String s)
		{
				activity.userAuth.setVisibility(View.GONE);
				super.onFailure(i, s);
		}
}
