/*
 * Reacts to app bar collapse changes for the home-page activity. When fully expanded, the toolbar
 * background is cleared; when collapsed, it gets the gradient theme drawable. In each case the
 * activity's toolbar handler receives the matching collapsed flag.
 */
package com.dallevex.red.ui.user.activity;

import com.google.android.material.appbar.AppBarLayout;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.AppBarStateChangeListener;

class UserHomePageActivity$2 extends AppBarStateChangeListener
{
		final UserHomePageActivity activity;
		
		UserHomePageActivity$2(UserHomePageActivity userhomepageactivity)
		{
				super();
				activity = userhomepageactivity;
		}
	@Override
	public void onStateChanged(AppBarLayout appbarlayout, int state, int i)
	{
			if (state == AppBarStateChangeListener.State.EXPANDED)
			{
				activity.toolbar.setBackground(null);
				UserHomePageActivity.access$2300(activity, false);
			} else
			if (state == AppBarStateChangeListener.State.COLLAPSED)
			{
				activity.toolbar.setBackgroundResource(R.drawable.shape_gradient_theme_bg);
				UserHomePageActivity.access$2300(activity, true);
			} else
			{
				// Any in-between state leaves the toolbar background as it was and reports not
				// collapsed.
				UserHomePageActivity.access$2300(activity, false);
			}
	}
}
