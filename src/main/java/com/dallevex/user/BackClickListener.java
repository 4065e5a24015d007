/*
 * Back-button handler for the bind-phone screen that hides the soft keyboard before finishing the
 * activity, so the keyboard does not linger after the screen closes.
 */
package com.dallevex.user;

import android.view.View;

import com.jy.base.util.KeyboardUtil;

class BackClickListener
    implements View.OnClickListener
{
    final BindPhoneActivity activity;

    BackClickListener(BindPhoneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(activity);
        activity.finish();
    }
}
