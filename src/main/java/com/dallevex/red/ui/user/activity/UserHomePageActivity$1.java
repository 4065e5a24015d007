/*
 * Click listener that closes the owning home-page activity by calling finish on the instance
 * passed to its constructor.
 */
package com.dallevex.red.ui.user.activity;

import android.view.View;

class UserHomePageActivity$1 implements View.OnClickListener
{
		final UserHomePageActivity activity;
		
		 UserHomePageActivity$1(UserHomePageActivity userhomepageactivity)
		{
				super();
				activity = userhomepageactivity;
		}
	@Override
	public void onClick(View view)
	{
			activity.finish();
	}
}
