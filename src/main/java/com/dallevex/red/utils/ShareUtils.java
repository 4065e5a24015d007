/*
 * Sends links or pictures to social platforms through the HYShareHelper library. Each call maps
 * the app's SharePlatform to a library type with convertShareType, fills a ShareParams for link or
 * picture content, and passes a fresh ShareListener that shows the result toast. COPY and SAVE
 * have no library type: where a method handles them it takes its own local path first, otherwise
 * it returns without sharing. All share entry points are static synchronized, so concurrent calls
 * run one at a time on the class lock.
 */
package com.dallevex.red.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.Resource;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.ActivityLifecycle;
import com.brisaria.share.HYShareHelper;

import java.util.ArrayList;

public class ShareUtils {

    public enum SharePlatform {
        WEIXIN,
        WEIXIN_CIRCLE,
        WEIBO,
        QQ,
        QQ_ZONE,
        COPY,
        SAVE
    }

    /**
     * Shares from the activity that ActivityLifecycle reports as current; everything else matches
     * the six-argument share.
     */
    public synchronized static void share(SharePlatform platform, String shareUrl, String title, String content, Object image) {
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        share(activity, platform, shareUrl, title, content, image);
    }

    /**
     * A null image does nothing. SAVE with a Bitmap writes it to the album. SAVE with a String,
     * like COPY, maps to Type.Unknown and returns.
     */
    public synchronized static void shareImage(Activity activity, SharePlatform platform, Object image) {
        if (image == null) {
            return;
        }

        if (platform == SharePlatform.SAVE && image instanceof Bitmap) {
            FileUtils.saveBitmapToAlbum((Bitmap) image);
            return;
        }

        HYShareHelper.Type type = convertShareType(platform);
        if (HYShareHelper.Type.Unknown == type) {
            return;
        }
        HYShareHelper.ShareParams params = new HYShareHelper.ShareParams(type);
        params.contentType = HYShareHelper.ContentType.PIC;

        // A String image is turned into a Bitmap by FileUtils.createBitmap; any other type leaves
        // params.image unset.
        if (image instanceof Bitmap) {
            params.image = (Bitmap) image;
        } else if (image instanceof String) {
            params.image = FileUtils.createBitmap((String) image);
        }
        HYShareHelper.share(activity, params, new ShareListener());
    }

    /**
     * The title is "@" plus the author's nickname plus the share_title string. The first
     * resource's url becomes the thumbnail; with no resources the logo_share drawable id is
     * passed, which share stores as imageResId. An empty share url sends nothing.
     */
    public synchronized static void sharePost(Activity activity,
                                              SharePlatform platform,
                                              RedPost redPost) {
        if (activity == null || TextUtils.isEmpty(redPost.getShareUrl())) {
            return;
        }
        Post post = redPost.getPost();
        Context context = RedApplication.getRedApplication();
        String title = String.format("@%s%s", post.getUserBase().getNickName(), context.getString(R.string.share_title));
        String content = post.getContent();
        ArrayList<Resource> resources = post.getResources();
        if (resources == null || resources.isEmpty()) {
            share(activity, platform, redPost.getShareUrl(), title, content, R.drawable.logo_share);
        } else {
            String image = resources.get(0).getUrl();
            share(activity, platform, redPost.getShareUrl(), title, content, image);
        }
    }

    public synchronized static void share(Activity activity, SharePlatform platform, String shareUrl, String title, String content, Object image) {
        Context context = RedApplication.getRedApplication();
        // COPY puts only shareUrl on the clipboard; title, content and image are not used.
        if (platform == SharePlatform.COPY) {
            RedUtils.copy(shareUrl);
            ToastUtils.showToast(context.getString(R.string.profile_copied));
            return;
        }

        HYShareHelper.Type type = convertShareType(platform);
        if (HYShareHelper.Type.Unknown == type) {
            return;
        }
        HYShareHelper.ShareParams params = new HYShareHelper.ShareParams(type);
        params.contentType = HYShareHelper.ContentType.LINK;
        params.url = shareUrl;
        params.title = title;
        params.message = content;
        // The image's runtime type picks the field: an Integer is a drawable resource id, a String
        // an image url, a Bitmap the image itself. Anything else, including null, sends no image.
        if (image instanceof Integer) {
            params.imageResId = (int) image;
        } else if (image instanceof String) {
            params.imageUrl = (String) image;
        } else if (image instanceof Bitmap) {
            params.image = (Bitmap) image;
        }

        HYShareHelper.share(activity, params, new ShareListener());
    }


    /**
     * COPY and SAVE have no case and fall through to Type.Unknown, which the callers treat as "do
     * not share".
     */
    public static HYShareHelper.Type convertShareType(SharePlatform shareType) {
        HYShareHelper.Type type = HYShareHelper.Type.Unknown;
        switch (shareType) {
            case WEIXIN:
                type = HYShareHelper.Type.WeiXin;
                break;
            case WEIXIN_CIRCLE:
                type = HYShareHelper.Type.Circle;
                break;
            case QQ:
                type = HYShareHelper.Type.QQ;
                break;
            case QQ_ZONE:
                type = HYShareHelper.Type.QZone;
                break;
            case WEIBO:
                type = HYShareHelper.Type.SinaWeibo;
                break;
        }
        return type;
    }

    /**
     * Maps positions 0–4 to WEIXIN, WEIXIN_CIRCLE, WEIBO, QQ and QQ_ZONE in that order; any other
     * index returns null.
     */
    public static SharePlatform convertPlatform(int index) {
        SharePlatform sharePlatform = null;
        switch (index) {
            case 0:
                sharePlatform = SharePlatform.WEIXIN;
                break;
            case 1:
                sharePlatform = SharePlatform.WEIXIN_CIRCLE;
                break;
            case 2:
                sharePlatform = SharePlatform.WEIBO;
                break;
            case 3:
                sharePlatform = SharePlatform.QQ;
                break;
            case 4:
                sharePlatform = SharePlatform.QQ_ZONE;
                break;
        }
        return sharePlatform;
    }
}
