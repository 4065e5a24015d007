// Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize), a share service that can't
// be had. share() hands back what the user did in the platform app (UMShareAPI.sShareDone).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    public Activity activity;
    public Object media;
    public SHARE_MEDIA platform;
    public UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        media = min;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final boolean done = UMShareAPI.sShareDone;
        final UMShareListener callback = listener;
        // With no callback this share does nothing at all, whereas the real SDK still opens the
        // platform to share.
        if (callback == null) {
            return;
        }
        UMShareAPI.post(() -> {
            callback.onStart(platform);
            if (media == null) {
                callback.onError(platform, new IllegalArgumentException("no media to share"));
            } else if (done) {
                callback.onResult(platform);
            } else {
                callback.onCancel(platform);
            }
        });
    }
}
