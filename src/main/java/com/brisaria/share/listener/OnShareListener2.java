/*
 * Callbacks for share outcomes: each method gets the ShareParams of the share it reports, and
 * onFailed also gets a KiwiShareErrorType reason.
 */
package com.brisaria.share.listener;

import com.brisaria.share.HYShareHelper;
import com.brisaria.share.exception.KiwiShareErrorType;

/**
 * 分享反馈监听者
 *
 */
public interface OnShareListener2 {
    public void onStart(HYShareHelper.ShareParams shareParams);

	public void onSuccess(HYShareHelper.ShareParams shareParams);

	public void onFailed(HYShareHelper.ShareParams shareParams, KiwiShareErrorType errorType);

	public void onCancel(HYShareHelper.ShareParams shareParams);
}
