/*
 * Wraps the Umeng social SDK to share a link card, an image or a WeChat mini-program card to
 * WeChat, WeChat Moments, QQ, QZone or Sina Weibo. initUmengShare must run first: it stores the
 * logger in the static mLog, sets the static initialized flag and registers each platform's keys
 * with PlatformConfig. share funnels into shareByUmeng, which checks in order that the target app
 * is installed, init has run, the Type maps to a SHARE_MEDIA, the content type is set and
 * supported, and an image source exists; each failure reports onStart then onFailed to the
 * listener if one is given, and returns. On success it builds the matching Umeng media object and
 * hands it to a ShareAction with an UmengSdkListener2 as callback, while onActivityResult forwards
 * the host activity's results to UMShareAPI.
 */
package com.brisaria.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dallevex.mtp.api.LogApi;
import com.brisaria.share.exception.KiwiShareErrorType;
import com.brisaria.share.listener.OnShareListener2;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 分享API
 */
public class HYShareHelper {

    public static final String TAG = "HYShareHelper";
    public static final String PACKAGE_NAME_WEIXIN = "com.tencent.mm";
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_NAME_WEIBO = "com.sina.weibo";
    public static final String YY_PACKAGE_NAME = "com.duowan.mobile";
    /**
     * Assigned only by initUmengShare; every use checks for null, so nothing is logged through it
     * before init.
     */
    public static LogApi mLog;

    /**
     * Volatile so a value written by the thread that runs init is seen by the thread that shares.
     * It is set to true even when every platform key is missing; shareByUmeng refuses to share
     * while it is false, but onActivityResult only logs.
     */
    public static volatile boolean initialized = false;

    //分享内容的类型
    public enum ContentType {
        LINK,//超链接,如文章等
        PIC,//图片等
        MIN//微信小程序
    }


    /**
     * 分享的方式
     */
    public enum Type {
        Unknown("unknown"),//未知
        WeiXin("weixin"),//微信
        Circle("circle"),//微信朋友圈
        QQ("qq"),//QQ
        QZone("qzone"),//QQ空间
        SinaWeibo("sinaweibo"),//新浪微博
        Copy("copy"),//复制
        IM("im");//im分享

        public final String value;

        Type(String value) {
            this.value = value;
        }

        /**
         * Maps an SDK platform back to a Type; any SHARE_MEDIA other than these five returns
         * Unknown, and a null argument throws NullPointerException from the enum switch.
         */
        public static Type from(SHARE_MEDIA shareMedia) {
            switch (shareMedia) {
                case WEIXIN:
                    return WeiXin;
                case WEIXIN_CIRCLE:
                    return Circle;
                case QQ:
                    return QQ;
                case QZONE:
                    return QZone;
                case SINA:
                    return SinaWeibo;
            }
            return Unknown;
        }

        /**
         * 通过名称转Type
         *
         * @param value 类型名称
         * @return Type
         */
        public static Type from(String value) {
            // Matching is exact and case-sensitive, so "WeiXin" returns Unknown; a null value
            // throws NullPointerException from the string switch.
            switch (value) {
                case "weixin":
                    return WeiXin;
                case "circle":
                    return Circle;
                case "qq":
                    return QQ;
                case "qzone":
                    return QZone;
                case "sinaweibo":
                    return SinaWeibo;
                case "copy":
                    return Copy;
                case "im":
                    return IM;
                case "unknow":
                default:
                    return Unknown;
            }
        }
    }

    /**
     * 分享参数
     */
    public static class ShareParams {
        /**
         * 分享类型
         */
        public Type type;
        /**
         * 分享内容类型
         */
        public ContentType contentType = ContentType.LINK;
        /**
         * 标题
         */
        public String title;
        /**
         * 正文
         */
        public String message;
        /**
         * web Url 链接
         * <p>
         * 当分享类型是超链接与图片时表示当前分享的页面URL
         * <p>
         * 当分享内容类型是微信小程序时，这表小程序的低版本url
         */
        public String url;
        /**
         * 图片的Url
         */
        public String imageUrl;
        /**
         * 图片
         */
        public Bitmap image;
        /**
         * 图片资源
         */
        public int imageResId = 0;
        /**
         * 微信小程序的页面路径
         */
        public String miniProgramPath;
        /**
         * 微信小程序的原始ID
         */
        public String miniProgramId;

        /**
         * Only type is set here; contentType starts as LINK and imageResId as 0, which
         * shareByUmeng treats as no resource, so callers must still give one image source or the
         * share fails.
         */
        public ShareParams(Type type) {
            this.type = type;
        }

        /**
         * Printed in the opening log line of shareByUmeng; the Bitmap shows through its default
         * toString, not its pixels.
         */
        @Override
        public String toString() {
            return "ShareParams{" +
                    "type=" + type +
                    ", contentType=" + contentType +
                    ", title='" + title + '\'' +
                    ", message='" + message + '\'' +
                    ", url='" + url + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", image=" + image +
                    ", imageResId=" + imageResId +
                    ", miniProgramPath='" + miniProgramPath + '\'' +
                    ", miniProgramId='" + miniProgramId + '\'' +
                    '}';
        }
    }

    /**
     * 初始化分享工具参数
     *
     * @param log             日志
     * @param qqAppId         qq应用ID
     * @param qqAppKey        qq应用的Key
     * @param wxAppId         微信应用ID
     * @param wxAppSecret     微信应用的Key
     * @param sinaAppId       新浪微博应用ID
     * @param sinaAppKey      新浪微博应用的Key
     * @param sinaAppRedirect 新浪微博应用的redirect Key
     */
    public static void initUmengShare(@NonNull LogApi log, String qqAppId, String qqAppKey,
                                      String wxAppId, String wxAppSecret,
                                      String sinaAppId, String sinaAppKey, String sinaAppRedirect) {

        // The logger is stored first so the missing-key errors below can be reported.
        mLog = log;
        // The flag is raised before any key is checked, so a platform with missing keys is simply
        // left unregistered while the other platforms can still share.
        initialized = true;
        if (mLog != null) {
            mLog.info(TAG, "initUmengShare");
        }

        //qq 应用参数初始化
        if (isEmpty(qqAppId) || isEmpty(qqAppKey)) {
            if (mLog != null) {
                mLog.error(HYShareHelper.class, "no qq app id or no qq app key");
            }
        } else {
            PlatformConfig.setQQZone(qqAppId, qqAppKey);
        }

        //微信应用参数初始化
        if (isEmpty(wxAppId) || isEmpty(wxAppSecret)) {
            if (mLog != null) {
                mLog.error(HYShareHelper.class, "no wx app id or no wx secret");
            }
        } else {
            PlatformConfig.setWeixin(wxAppId, wxAppSecret);
        }

        //新浪微博应用参数初始化
        if (isEmpty(sinaAppId) || isEmpty(sinaAppKey)
                || isEmpty(sinaAppRedirect)) {
            if (mLog != null) {
                mLog.error(HYShareHelper.class, "no sina app id or no sina secret");
            }
        } else {
            PlatformConfig.setSinaWeibo(sinaAppId, sinaAppKey, sinaAppRedirect);
        }
    }

    /**
     * QQ and QZone share one message, WeiXin and Circle another; Unknown, Copy, IM and null show
     * nothing, and a null activity returns at once.
     */
    public static void tipAppNotInstall(Activity act, Type type) {
        if (act == null) return;
        if (Type.QQ != type && Type.QZone != type) {
            if (Type.SinaWeibo == type) {
                Toast.makeText(act, R.string.no_install_sina_weibo, Toast.LENGTH_SHORT).show();
            } else if (Type.WeiXin == type || Type.Circle == type) {
                Toast.makeText(act, R.string.no_install_weixin, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(act, R.string.no_install_qq, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only MIN content is restricted: it is allowed for WEIXIN alone, so MIN with WEIXIN_CIRCLE
     * returns false and shareByUmeng fails with UN_SUPPORT_MEDIA_TYPE; LINK and PIC pass for every
     * platform.
     */
    public static boolean checkIsSupport(@NonNull SHARE_MEDIA share_media, @NonNull ContentType contentType) {
        if (ContentType.MIN.equals(contentType) && !SHARE_MEDIA.WEIXIN.equals(share_media)) {
            return false;
        }
        return true;
    }

    @Nullable
    public static SHARE_MEDIA parseToShareMedia(@Nullable Type shareType) {
        if (shareType == null) {
            return null;
        }
        // Copy, IM and Unknown match no case and leave this null, which shareByUmeng reports as
        // INVALID_PARAMETER.
        SHARE_MEDIA shareMedia = null;
        switch (shareType) {
            case WeiXin:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case Circle:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case QQ:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case QZone:
                shareMedia = SHARE_MEDIA.QZONE;
                break;
            case SinaWeibo:
                shareMedia = SHARE_MEDIA.SINA;
                break;
        }
        return shareMedia;
    }

    /**
     * 检查是否安装相关的应用
     *
     * @param activity 上下文
     * @param type     分享的方式
     * @return 安装 - true
     */
    public static boolean isAppInstalled(Activity activity, Type type) {

        // Only the five platform types are checked against installed packages; Unknown returns
        // false, while Copy, IM and a null type fall through every test and return true.
        if ((Type.QQ == type || Type.QZone == type) && !packageIsExist(activity, PACKAGE_NAME_QQ)) {
            if (mLog != null) {
                mLog.info(TAG, "not install qq");
            }
            return false;
        }

        if (Type.SinaWeibo == type && !packageIsExist(activity, PACKAGE_NAME_WEIBO)) {
            if (mLog != null) {
                mLog.info(TAG, "not install weibo");
            }
            return false;
        }

        // WeChat and Moments both depend on the WeChat package.
        if ((Type.Circle == type || Type.WeiXin == type) && !packageIsExist(activity, PACKAGE_NAME_WEIXIN)) {
            if (mLog != null) {
                mLog.info(TAG, "not install weixin");
            }
            return false;
        }

        if (Type.Unknown == type) {
            if (mLog != null) {
                mLog.info(TAG, "not install unknown type");
            }
            return false;
        }
        return true;
    }


    /**
     * activity回传，分享平台要求必须在activity的回调方法中才能让SDK将分享的结果传给应用
     *
     * @param activity    activity栈顶ac
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        分享的信息
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Missing init is only logged here; the result is still forwarded below.
        if (!initialized) {
            Log.e(TAG,"need init before onActivityResult");
        }
        if (mLog != null) {
            mLog.info("Sam.lee", "requestCode %s resultCode %s", requestCode + "", resultCode + "");
        }
        // Request codes from 1 to 99 stop here and never reach the SDK; 0, negative codes and 100
        // or more are forwarded. For example 64 returns early while 10103 is passed on.
        if (requestCode > 0 && requestCode < 100) {
            return;
        }

        // Any exception from the SDK is logged and swallowed, so the host activity's result
        // handling goes on.
        try {
            UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            if (mLog != null) mLog.error(HYShareHelper.class.getName(), e);
        }
    }


    /**
     * 分享入口函数，为了方便系统管理，同一时间
     *
     * @param activity
     * @param shareParams 分享的参数
     * @param listener    分享的监听
     */
    public static synchronized void share(Activity activity, final ShareParams shareParams,
                                           final OnShareListener2 listener) {
        try {
            shareByUmeng(activity, shareParams, listener);
        } catch (Exception e) {
            if (mLog != null) {
                mLog.error(TAG, "share failed", e);
            }
            if (listener != null) {
                listener.onFailed(shareParams, KiwiShareErrorType.RUNTIME_ERROE);
            }
        }
    }


    /**
     * 调用友盟SDK的入口
     *
     * @param activity    上下文
     * @param shareParams 分享参数
     * @param listener    分享监听
     */
    public static void shareByUmeng(Activity activity, final ShareParams shareParams, final OnShareListener2 listener) {
        if (mLog != null) {
            mLog.info(TAG, "shareByUmeng start, shareParams:%s", shareParams);
        }

        // A null shareParams throws here; when called through share, that is caught and reported
        // as a runtime error.
        final Type shareType = shareParams.type;
        //判断是否安装了相关的软件
        if (!isAppInstalled(activity, shareType)) {
            if (listener != null) {
                listener.onStart(shareParams);
                listener.onFailed(shareParams, KiwiShareErrorType.NOT_INSTALL);
            }

            tipAppNotInstall(activity, shareType);
            return;
        } else if (!initialized){
            if (mLog != null) {
                mLog.error(TAG, "you must init before share");
            }
            if (listener != null) {
                listener.onStart(shareParams);
                listener.onFailed(shareParams, KiwiShareErrorType.RUNTIME_ERROE);
            }
            return;
        }

        SHARE_MEDIA shareMediaType = parseToShareMedia(shareParams.type);
        if (shareMediaType == null) {
            if (mLog != null) {
                mLog.error(TAG, "shareByUmeng return, cause: shareMedia is null!");
            }
            if (listener != null) {
                listener.onStart(shareParams);
                listener.onFailed(shareParams, KiwiShareErrorType.INVALID_PARAMETER);
            }
            return;
        }

        //分享类型检测
        ContentType shareContentType = shareParams.contentType;
        if (shareContentType == null) {
            if (mLog != null) {
                mLog.error(TAG, "shareByUmeng return, cause: contentType is null!");
            }
            if (listener != null) {
                listener.onStart(shareParams);
                listener.onFailed(shareParams, KiwiShareErrorType.INVALID_PARAMETER);
            }
            return;
        }

        //检测分享类型是否支持
        if (!checkIsSupport(shareMediaType, shareContentType)) {
            if (mLog != null) {
                mLog.error(TAG, "shareByUmeng return, cause: checkIsSupport is false");
            }
            if (listener != null) {
                listener.onStart(shareParams);
                listener.onFailed(shareParams, KiwiShareErrorType.UN_SUPPORT_MEDIA_TYPE);
            }
            return;
        }

        //share thumb pic
        UMImage image = null;
        UMImage thumb = null;
        // Image sources are tried in a fixed order: Bitmap, then resource id, then URL, and the
        // first one set wins; with both image and imageUrl set, only the Bitmap is used. Two
        // UMImage objects are built from the same source so the PIC case can attach one as the
        // other's thumbnail. No source at all fails with INVALID_PARAMETER, even for LINK and MIN.
        if (shareParams.image != null) {
            image = new UMImage(activity, shareParams.image);
            thumb = new UMImage(activity, shareParams.image);
        } else if (shareParams.imageResId != 0) {
            image = new UMImage(activity, shareParams.imageResId);
            thumb = new UMImage(activity, shareParams.imageResId);
        } else if (!TextUtils.isEmpty(shareParams.imageUrl)) {
            image = new UMImage(activity, shareParams.imageUrl);
            thumb = new UMImage(activity, shareParams.imageUrl);

        } else {
            if (mLog != null) {
                mLog.error(TAG, "shareByUmeng return, cause invalid image!");
            }
            if (listener != null) {
                listener.onStart(shareParams);
                listener.onFailed(shareParams, KiwiShareErrorType.INVALID_PARAMETER);
            }
            return;
        }

        // Created and started only after every check has passed, so the failure paths above never
        // reach it.
        UmengSdkListener2 umengSdkListener = new UmengSdkListener2(activity, shareParams, listener);
        umengSdkListener.start();

        switch (shareContentType) {
            case LINK:
                // The image becomes the card thumbnail, while url, title and message are passed in
                // as given.
                UMWeb web = new UMWeb(shareParams.url);
                web.setTitle(shareParams.title);
                web.setDescription(shareParams.message);
                web.setThumb(image);
                new ShareAction(activity).withMedia(web).
                        setPlatform(shareMediaType).
                        setCallback(umengSdkListener).
                        share();

                if (mLog != null) {
                    mLog.debug(TAG, "shareByUmeng execute, contentType: LINK");
                }
                break;

            case PIC:
                // The second UMImage serves as the thumbnail of the first; title, message and url
                // are not sent for pictures.
                image.setThumb(thumb);
                new ShareAction(activity).withMedia(image).
                        setPlatform(shareMediaType).
                        setCallback(umengSdkListener).
                        share();

                if (mLog != null) {
                    mLog.debug(TAG, "shareByUmeng execute, contentType: PIC");
                }
                break;

            case MIN:
                //微信小程序
                UMMin umMin = new UMMin(shareParams.url);
                // 兼容低版本的网页链接
                umMin.setThumb(image);
                // 小程序消息封面图片
                umMin.setTitle(shareParams.title);
                // 小程序消息title
                umMin.setDescription(shareParams.message);
                // 小程序消息描述
                umMin.setPath(shareParams.miniProgramPath);
                // 小程序页面路径
                umMin.setUserName(shareParams.miniProgramId);

                // The platform is fixed to WEIXIN, which matches shareMediaType here because
                // checkIsSupport rejects MIN for any other platform.
                new ShareAction(activity).withMedia(umMin).
                        setPlatform(SHARE_MEDIA.WEIXIN).
                        setCallback(umengSdkListener).
                        share();

                if (mLog != null) {
                    mLog.debug(TAG, "shareByUmeng execute, contentType: MIN");
                }
                break;

            // Runs only for a ContentType value without a case above.
            default:
                if (mLog != null) {
                    mLog.error(TAG, "shareByUmeng return, cause invalid contentType!");
                }
                if (listener != null) {
                    listener.onStart(shareParams);
                    listener.onFailed(shareParams, KiwiShareErrorType.INVALID_PARAMETER);
                }
                return;
        }

    }

    /**
     * Null and "" count as empty; whitespace such as " " does not.
     */
    public static boolean isEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }

    /**
     * check whether package is exist?
     *
     * @param ctx         上下文
     * @param packageName app 包名
     * @return 是否安装
     */
    public static boolean packageIsExist(Activity ctx, String packageName) {
        // Any exception, such as NameNotFoundException for a missing package or a null ctx, yields
        // false, and flags 0 requests only the basic package info.
        try {
            PackageManager packageManager;
            PackageInfo packageInfo;
            packageManager = ctx.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            //获取包信息
            packageInfo = packageManager.getPackageInfo(packageName, 0);

            if (packageInfo != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

    }

}
