/*
 * Close-button handler for the bind-phone screen; like BackClickListener, it hides the soft
 * keyboard before finishing the activity.
 */
package com.dallevex.user;

import android.view.View;

import com.jy.base.util.KeyboardUtil;

class CloseClickListener
    implements View.OnClickListener
{
    final BindPhoneActivity activity;

    CloseClickListener(BindPhoneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(activity);
        activity.finish();
    }
}
