package com.dallevex.red.ui.user.activity;

import android.view.View;

/**
 * Closes the given AboutUsActivity on any click and keeps a reference to it for as long as the
 * listener lives.
 */
class FinishClickListener implements View.OnClickListener {

    /**
     * Creates a click listener that finishes the given activity.
     */
    FinishClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the activity.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final AboutUsActivity activity;
}
