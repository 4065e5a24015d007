/*
 * Turns Umeng share SDK callbacks into calls on the app's OnShareListener2, passing the same
 * ShareParams to each of them and showing short toasts. Callers must call start() themselves,
 * because the SDK's onStart does nothing. The success and cancel toasts show only when a listener
 * is set. Errors send UMENG_ERROR and show no toast.
 */
package com.brisaria.share;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.brisaria.share.exception.KiwiShareErrorType;
import com.brisaria.share.listener.OnShareListener2;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享平台监听者
 *
 */
public class UmengSdkListener2 implements UMShareListener {

	public Context mContext;
    public HYShareHelper.ShareParams mShareParams;
	public OnShareListener2 mOnShareListener2;
	
	public UmengSdkListener2(Activity activity, HYShareHelper.ShareParams shareParams, OnShareListener2 onShareListener2) {
        if (activity != null) {
            // Keeps the application context rather than the activity. A null activity leaves
            // mContext null, which turns off every toast.
            mContext = activity.getApplicationContext();
        }
		this.mShareParams = shareParams;
		this.mOnShareListener2 = onShareListener2;
	}
	

    public void start() {
        if (mContext != null) {
            Toast.makeText(mContext, R.string.share_start, Toast.LENGTH_SHORT).show();
        }
        if (mOnShareListener2 != null) {
            mOnShareListener2.onStart(mShareParams);
        }
    }

    /**
     * Left empty: the start toast and the listener's onStart come only from start().
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

	@Override
	public void onResult(SHARE_MEDIA platform) {
		if(mOnShareListener2 != null) {
            if (mContext != null) {
                Toast.makeText(mContext, R.string.share_success, Toast.LENGTH_SHORT).show();
            }
			mOnShareListener2.onSuccess(mShareParams);
		}
	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		// The platform and the Throwable are dropped, so listeners see only UMENG_ERROR.
		if(mOnShareListener2 != null) {
			mOnShareListener2.onFailed(mShareParams, KiwiShareErrorType.UMENG_ERROR);
		}
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		if(mOnShareListener2!=null){
            if (mContext != null) {
                Toast.makeText(mContext, R.string.share_cancle, Toast.LENGTH_SHORT).show();
            }
			mOnShareListener2.onCancel(mShareParams);
		}
	}
}
