/*
 * Click listener that creates a fresh avatar dialog and stores it on the activity, replacing any
 * earlier one. It registers an RxJava Consumer, so the string the dialog delivers is forwarded to
 * the activity's avatar upload path.
 */
package com.dallevex.red.ui.user.activity;

import android.view.View;

import com.dallevex.red.ui.user.dialogfragment.AvatarDialogFragment;

import io.reactivex.functions.Consumer;

class UserHomePageActivity$3 implements View.OnClickListener
{
		final UserHomePageActivity activity;
		
		 UserHomePageActivity$3(UserHomePageActivity userhomepageactivity)
		{
				super();
				activity = userhomepageactivity;
		}

	@Override
	public void onClick(View view)
	{
			activity.avatarDialog = new AvatarDialogFragment();
			activity.avatarDialog.setResultCallback(new Consumer()
{
	public void onAvatarSelected(String s) throws Exception
	{
			UserHomePageActivity.access$2400(activity, s);
	}
	
	@Override
	public void accept(Object obj) throws Exception
	{
			// The raw Consumer hands over an Object, so the value is cast to String; a non-String
			// result would throw ClassCastException.
			onAvatarSelected((String) obj);
	}
});
			activity.avatarDialog.show(activity.getSupportFragmentManager(), "avatarDialog");
	}
}
