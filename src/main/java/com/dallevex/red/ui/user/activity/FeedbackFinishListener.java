package com.dallevex.red.ui.user.activity;

import android.view.View;

/**
 * Closes the given FeedbackActivity on any click.
 */
class FeedbackFinishListener implements View.OnClickListener {

    /**
     * Creates a click listener that finishes the given activity.
     */
    FeedbackFinishListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the activity.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
    final FeedbackActivity activity;
}
