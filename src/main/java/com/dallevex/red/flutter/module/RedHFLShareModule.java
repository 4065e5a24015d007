/*
 * Lets Flutter share links or images, copy text and save an image to the album. share and
 * sharePost turn the Flutter type code into a ShareUtils platform. An unknown code gives a null
 * platform, which skips both the share and its report but still replies success. Both methods
 * report through ShareHelper with the same fixed second argument 4. They differ in the third
 * argument, which is 0 for a link share and 1 for an image post.
 */
package com.dallevex.red.flutter.module;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.red.helper.ShareHelper;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.utils.FileUtils;
import com.dallevex.red.utils.RedUtils;
import com.dallevex.red.utils.ShareUtils;

public class RedHFLShareModule extends BaseFlutterNativeModule {

    @FlutterMethod
    public void share(String title, int type, String content, String imgUrl, String linkUrl, int defaultType, FlutterResult result) {
        RedLog.d("title:" + title + ", type:" + type + ", subtitle:" + content + ", imgUrl:" + imgUrl + ", linkUrl:" + linkUrl);
        ShareUtils.SharePlatform platform = ShareUtils.convertPlatform(type);
        if (platform != null) {
            ShareUtils.share(platform, linkUrl, title, content, imgUrl); // 分享
            int shareType = ShareHelper.getInstance().getSharePlatform(type);
            ShareHelper.getInstance().reportShare(shareType, 4, 0, defaultType);
        }
        // Success is sent once the share is started, whether or not it later completes.
        result.success();
    }

    @FlutterMethod
    public void copyToClipboard(String copyContent, FlutterResult result) {
        if (!TextUtils.isEmpty(copyContent)) {
            // Empty or null text is skipped without notice and still answered with success.
            RedUtils.copy(copyContent);
        }
        result.success();
    }

    @FlutterMethod
    public void saveImage(String url, final FlutterResult result) {
        if (null != url) {
            Bitmap bmp = FileUtils.createBitmap(url);
            // The reply comes from the callback, so Flutter waits until the save ends. A null url
            // fails at once with the same error(0, 0) as a failed save, so the two cases look
            // alike.
            FileUtils.saveBitmapToAlbum(bmp, new FileUtils.SaveImageCallback() {
                @Override
                public void saveSuccess(String msg) {
                    result.success();
                }

                @Override
                public void saveError() {
                    result.error(0, 0);
                }
            });
        } else {
            result.error(0, 0);
        }
    }

    @FlutterMethod
    public void sharePost(String title, int type, String content, String imgUrl, String linkUrl, int defaultType, FlutterResult result) {
        RedLog.d("title:" + title + ", type:" + type + ", subtitle:" + content + ", imgUrl:" + imgUrl + ", linkUrl:" + linkUrl);
        ShareUtils.SharePlatform platform = ShareUtils.convertPlatform(type);
        if (platform != null) {
            // Unlike share, only the image URL and the current activity are passed on; title,
            // content and linkUrl are just logged.
            ShareUtils.shareImage(ActivityLifecycle.getInstance().getCurrentActivity(), platform, imgUrl);
            int shareType = ShareHelper.getInstance().getSharePlatform(type);
            ShareHelper.getInstance().reportShare(shareType, 4, 1, defaultType);
        }
        result.success();
    }

    @Override
    public String getName() {
        return "HFLShareModule";
    }
}
