/*
 * Guards the feedback post button: it calls submitFeedback only when the edit box holds something
 * other than whitespace, and otherwise shows the feedback_hint toast.
 */
package com.dallevex.red.ui.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dallevex.red.R;
import com.jy.base.util.ToastUtils;

class SubmitClickListener implements View.OnClickListener {

    SubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means input such as "   " counts as empty.
        boolean hasFeedback = !TextUtils.isEmpty(activity.feedbackContent.getText().toString().trim());
        if (hasFeedback) {
            activity.submitFeedback();
        } else {
            ToastUtils.show(activity, activity.getString(R.string.feedback_hint), Toast.LENGTH_SHORT);
        }
    }

    final FeedbackActivity activity;
}
