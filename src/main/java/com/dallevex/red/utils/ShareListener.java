/*
 * Callback that ShareUtils hands to each share call. Success, failure and cancel each show a short
 * toast with a localized message, and every callback, including start, logs a line under the
 * "Share" tag.
 */
package com.dallevex.red.utils;

import android.util.Log;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.brisaria.share.HYShareHelper;
import com.brisaria.share.exception.KiwiShareErrorType;
import com.brisaria.share.listener.OnShareListener2;

public class ShareListener implements OnShareListener2 {
    @Override
    public void onStart(HYShareHelper.ShareParams shareParams) {
        log("ShareListener onStart");
    }

    @Override
    public void onSuccess(HYShareHelper.ShareParams shareParams) {
        ToastUtils.showToast(RedApplication.getRedApplication().getString(R.string.share_success));
        log("ShareListener onSuccess");
    }

    /**
     * The error type is ignored, so every failure shows the same share_failed text.
     */
    @Override
    public void onFailed(HYShareHelper.ShareParams shareParams, KiwiShareErrorType kiwiShareErrorType) {
        ToastUtils.showToast(RedApplication.getRedApplication().getString(R.string.share_failed));
        log("ShareListener onFailed");
    }

    @Override
    public void onCancel(HYShareHelper.ShareParams shareParams) {
        ToastUtils.showToast(RedApplication.getRedApplication().getString(R.string.share_cancel));
        log("ShareListener onCancel");
    }


    private void log(String msg) {
        Log.d("Share", msg);
    }
}
