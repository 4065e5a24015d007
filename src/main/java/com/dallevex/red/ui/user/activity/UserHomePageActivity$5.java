/*
 * Mirrors a user's follow status onto the activity's follow button. Code 3 sets the unfollow-state
 * label, shows the icon and clears selection. Code 2 sets the followed label, hides the icon and
 * selects the icon and container. Any other code leaves the button untouched.
 */
package com.dallevex.red.ui.user.activity;

import android.view.View;

import com.dallevex.red.ui.follow.FollowStateListener;

class UserHomePageActivity$5 implements FollowStateListener
{
		final UserHomePageActivity activity;
		
		UserHomePageActivity$5(UserHomePageActivity obj)
		{
				super();
				activity = obj;
		}
	@Override
	public void onFollowStateChanged(long uid, int reqFlag, int follow, int errCode)
	{
			if (follow == 3)
			{
				activity.tvFollow.setText("\u5173\u6CE8");
				activity.ivFollow.setVisibility(View.VISIBLE);
				activity.ivFollow.setSelected(false);
				activity.follow.setSelected(false);
			} else
			if (follow == 2)
			{
				activity.tvFollow.setText("\u5DF2\u5173\u6CE8");
				activity.ivFollow.setVisibility(View.GONE);
				activity.ivFollow.setSelected(true);
				activity.follow.setSelected(true);
			}
	}

	@Override
	public android.view.View getFollowView()
	{
			// Returns the same container whose selected state onFollowStateChanged toggles.
			return activity.follow;
	}
}
