/*
 * Click listener that starts ProfileActivity from the owning activity with an explicit intent
 * carrying no extras.
 */
package com.dallevex.red.ui.user.activity;

import android.content.Intent;
import android.view.View;

class UserHomePageActivity$4 implements View.OnClickListener
{

		final UserHomePageActivity activity;
		
	UserHomePageActivity$4(UserHomePageActivity userhomepageactivity)
		{
				super();
				activity = userhomepageactivity;
		}
	@Override
	public void onClick(View view)
	{
			activity.startActivity(new Intent(activity, ProfileActivity.class));
	}
}
