/*
 * Handles the server reply to a feedback submission for FeedbackActivity. A reply that is ok with
 * code 200 shows the success string and finishes the activity one second later. A failure goes to
 * the base class first, and then its message is toasted.
 */
package com.dallevex.red.ui.user.activity;

import android.os.Handler;
import android.widget.Toast;

import com.dallevex.red.RedApplication;
import com.dallevex.red.R;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.util.ToastUtils;

class FeedbackCallback extends ApiCallback<ApiRspResult<Object>> {

    FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiRspResult<Object> apiRspResult) {
        // Both checks must pass; any other successful delivery shows nothing and leaves the screen
        // open.
        if (apiRspResult.isOk() && apiRspResult.getCode() == 200) {
            ToastUtils.show(RedApplication.getContext(), activity.getString(R.string.feedback_success), Toast.LENGTH_SHORT);
            // The Handler is tied to the calling thread's Looper. The 1000 ms delay keeps the
            // toast on screen before the activity closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, 1000L);
        }
    }

    @Override
    public void onFailure(int i, String s) {
        super.onFailure(i, s);
        // The server message is shown unchanged, using the activity as the context.
        ToastUtils.show(activity, s, Toast.LENGTH_SHORT);
    }

    final FeedbackActivity activity;
}
