package com.dallevex.red.helper;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.observer.ObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.sdk.RedLog;

import javax.inject.Inject;

/**
 * Reports a share to the server. Platform codes: copy 0, Weibo 1, WeChat 2, QQ 3, WeChat moments
 * 4, QZone 5.
 */
public class ShareHelper {

    @Inject
    public FeedApiService mFeedApiService;

    public static ShareHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static final ShareHelper INSTANCE = new ShareHelper();
    }

    private ShareHelper() {
        RedApplication.getRedComponent().inject(this);
    }

    /**
     * Maps the share type of ShareUtils.convertPlatform (WeChat 0, moments 1, Weibo 2, QQ 3, QZone
     * 4) to the platform code that reportShare sends. Any other type is sent as copy.
     */
    public int getSharePlatform(int type) {
        switch (type) {
            case 0:
                return 2;
            case 1:
                return 4;
            case 2:
                return 1;
            case 3:
                return 3;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    public void reportShare(int platform, int shareType, int showType, long shareId) {
        mFeedApiService.recordUserShare(shareId, shareType, platform, showType)
                .subscribe(new ObserverWrapper<CommonResponse>() {
                    @Override
                    public void onNext(CommonResponse value) {
                        RedLog.d("report share:" + value.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        RedLog.e(e);
                    }
                });
    }
}
