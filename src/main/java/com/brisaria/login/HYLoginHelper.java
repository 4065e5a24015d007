/*
 * Wraps third-party sign-in for QQ, WeChat, Sina Weibo and YY behind static methods that report
 * back through Callback or PlatformCallback. tryInit stores the logger, registers each platform's
 * keys with UMShare's PlatformConfig and creates a YY SDK instance. login, platformLogin, logout
 * and isAuth then either drive the YY SDK directly or hand the request to UMShareAPI after mapping
 * the login type to a SHARE_MEDIA value. Token maps from UMShare are turned into partner id, union
 * id, refresh token and expiration by a per-platform parser from ParserFactory. All state lives in
 * static fields shared by every call: the logger, the init flag, the YY SDK, the last YY listener,
 * and a flag that is raised after a UMShare request is dispatched and lowered when it ends.
 */
package com.brisaria.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.mtp.api.LogApi;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yy.open.OnUIListener;
import com.yy.open.UIError;
import com.yy.open.YYOpenSDK;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class HYLoginHelper {

    /**
     * Tag used for most log calls here; thirdResConvertShare and getParser log without it.
     */
    public static final String TAG = "Login_ThirdLogin";

    /**
     * Logger set by tryInit. Every use is null-checked, so logging is silently skipped until
     * tryInit runs or when tryInit is given null.
     */
    public static LogApi mLog;

    /**
     * Raised at the start of tryInit even when no platform keys are valid. login, platformLogin,
     * isAuth, logout and onActivityResult only log when it is false, then carry on.
     */
    public static volatile boolean sInit = false;

    /**
     * Created by tryInit only when both the YY id and key are non-empty. It stays null otherwise,
     * which sends YY login types down the UMShare path instead.
     */
    public static YYOpenSDK mYYOpenSDK;

    /**
     * Listener from the most recent YY login or platformLogin, which onActivityResult hands to the
     * YY SDK. Each YY call replaces it and nothing clears it.
     */
    public static OnUIListener mOnUIListener;

    /**
     * 分享的平台方的登陆结果回调
     */
    public interface Callback {

        /**
         * accessToken为登陆的accessToken，partnerId为登陆的账户
         *
         * @param accessToken accessToken
         * @param partnerId   accountId
         */
        void onAuthSuccess(String accessToken, String partnerId);

        /**
         * 三方授权后回调,accessToken :第三方返回的accessToken partnerId :第三方返回的id
         * unionId : unionId（也就是用户unionId,用户唯一标识）, refreshToken:刷新token
         * expiration  :过期时间（秒）
         *
         * @param accessToken accessToken
         * @param partnerId   accountId
         * @param unionId     unionId
         * @param refreshToken refreshToken
         * @param expiration  过期时间
         */
        void onAuthSuccess2(String accessToken, String partnerId, String unionId, String refreshToken, String expiration);

        /**
         * 授权失败回调
         *
         * @param errorMsg 错误信息
         */
        void onAuthFail(String errorMsg);
    }

    /**
     * Receives profile data from platformLogin. On the UMShare path the four values come from the
     * uid, name, gender and iconurl map entries. The YY path passes its access code as uid and
     * empty strings for the rest.
     */
    public interface PlatformCallback {
        /**
         * uid 授权id，name用户名，gender用户性别，iconUrl用户头像
         *
         * @param uid     授权id
         * @param name     用户名
         * @param gender   用户性别
         * @param iconUrl 用户头像
         */
        void onAuthSuccess(String uid, String name, String gender, String iconUrl);

        /**
         * 授权失败回调
         *
         * @param errorMsg 错误信息
         */
        void onAuthFail(String errorMsg);
    }

    /**
     * 初始化三方支持
     * <p>
     * qq初始化;wx初始化;sina初始化;yy初始化
     *
     * @param context        上下文
     * @param logApi 日志回调
     * @param qQWbAppId      qq的id
     * @param qQWbAppKey     qqAppKey
     * @param wXAppId        微信appId
     * @param wXAppSecret    微信appSecret
     * @param sinaAppId      微博的appId
     * @param sinaAppSecret  微博的appSecret
     * @param sinaRedirectUrl 微博的回调
     * @param yyAppId        yy的appId
     * @param yyAppKey       yy的appKey
     */
    public static void tryInit(Context context,
                         LogApi logApi,
                         String qQWbAppId,
                         String qQWbAppKey,
                         String wXAppId,
                         String wXAppSecret,
                         String sinaAppId,
                         String sinaAppSecret,
                         String sinaRedirectUrl,
                         String yyAppId,
                         String yyAppKey) {

        // The logger is stored first so the missing-key messages below can be logged.
        mLog = logApi;

        // The flag is raised before any platform is configured, no matter how many get configured.
        sInit = true;

        // qq
        if (!isNullOrEmpty(qQWbAppId) && !isNullOrEmpty(qQWbAppKey)) {
            // A platform is registered only when all of its values are non-empty. A missing one
            // only logs and leaves that platform unconfigured.
            PlatformConfig.setQQZone(qQWbAppId, qQWbAppKey);
        } else {
            if (mLog != null)
                mLog.error(TAG, "no qq app id or no qq app key");
        }
        // wx
        if (!isNullOrEmpty(wXAppId) && !isNullOrEmpty(wXAppSecret)) {
            PlatformConfig.setWeixin(wXAppId, wXAppSecret);
        } else {
            if (mLog != null)
                mLog.error(TAG, "no wx app id or no wx secret");
        }
        // sina
        if (!isNullOrEmpty(sinaAppId) && !isNullOrEmpty(sinaAppSecret) && !isNullOrEmpty(sinaRedirectUrl)) {
            PlatformConfig.setSinaWeibo(sinaAppId, sinaAppSecret, sinaRedirectUrl);
        } else {
            if (mLog != null)
                mLog.error(TAG, "no sina app id or no wx secret");
        }
        // yy
        if (!isNullOrEmpty(yyAppId) && !isNullOrEmpty(yyAppKey)) {
            // Only the YY app id reaches createInstance; the key only decides whether the instance
            // is created.
            mYYOpenSDK = YYOpenSDK.createInstance(context, yyAppId);
        } else {
            if (mLog != null)
                mLog.error(TAG, "no yy app id or app key");
        }

    }

    /**
     * Null and zero-length both count as empty; a string of spaces does not.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Starts an OAuth sign-in and reports tokens through callback. A null or finishing activity
     * returns without any callback, and a missing tryInit is only logged.
     */
    public static void login(Activity activity, LoginInfo.LoginType type, final Callback callback) {
        if (activity == null || activity.isFinishing())
            return;

        if (!sInit) {
            if (mLog != null)
                mLog.error(TAG, "you must init before login");
        }
        // YY uses its own SDK only when tryInit created it. With no instance, a YY type falls
        // through to UMShare, where thirdResConvertShare maps any value other than the QQ, Weibo
        // and WeChat types to QQ.
        if (type.value == LoginInfo.LoginType.TYPE_THIRD_YY.value && mYYOpenSDK != null) {
            // The listener is kept in the static field because onActivityResult needs it to
            // deliver the YY result.
            mOnUIListener = new OnUIListener() {

                // Per-listener fields, rewritten on each completion.
                private String mOpenId;
                private String mAccessCode;

                @Override
                public void onCancel() {
                    if (mLog != null)
                        mLog.error(TAG, "onCancel");
                    callback.onAuthFail("onCancel");
                }

                @Override
                public void onComplete(JSONObject result) {
                    // only the keys are logged, the values hold the access code
                    if (mLog != null)
                        mLog.info(TAG, "mYYOpenSDK mYYOpenSDK:" + (result == null ? null : result.names()));
                    try {
                        // The first reading expects openid and access_code. Any exception here,
                        // including a missing key, falls back to the token form below.
                        mOpenId = result.getString("openid");
                        mAccessCode = result.getString("access_code");
                        callback.onAuthSuccess(mAccessCode, mOpenId);
                        // YY supplies no union id, refresh token or expiration, so onAuthSuccess2
                        // gets empty strings. On this path onAuthSuccess is called first.
                        callback.onAuthSuccess2(mAccessCode, mOpenId, "", "", "");
                    } catch (Exception e) {
                        try {
                            // In the fallback the partner id is the fixed string yyh5 and the
                            // access code comes from the token key. If that key is missing too,
                            // onAuthFail reports YY result error.
                            mOpenId = "yyh5";
                            mAccessCode = result.getString("token");
                            callback.onAuthSuccess(mAccessCode, mOpenId);
                            callback.onAuthSuccess2(mAccessCode, mOpenId, "", "", "");
                        } catch (JSONException e1) {
                            //jsonException
                            e1.printStackTrace();
                            if (mLog != null)
                                mLog.error(TAG, e1);
                            callback.onAuthFail("YY result error");
                        }
                    }

                }

                @Override
                public void onError(UIError e) {
                    if (mLog != null)
                        mLog.error(TAG, "UIError:%s,%s", e.code, e.desc);
                    // The failure text carries the UIError code and description, matching the log
                    // line above.
                    callback.onAuthFail(String.format("UIError:%s,%s", e.code, e.desc));
                }
            };

            // Returning right after this keeps YY requests away from the UMShare path and from the
            // cancel flag below.
            mYYOpenSDK.authorize(activity, mOnUIListener);
            return;
        }
        UMShareAPI mShareAPI = UMShareAPI.get(activity);
        // doOauthVerify runs OAuth for the mapped platform, and this listener is its only result
        // path.
        mShareAPI.doOauthVerify(activity, thirdResConvertShare(type.value), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (mLog != null)
                    mLog.info(TAG, "onStart");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A null map is passed to this listener's own onError, so the caller gets
                // onAuthFail and the cancel flag is lowered.
                if (null == data) {
                    onError(platform, action, new NullPointerException("map may not be null"));
                    return;
                }
                // A failure while logging is caught so it cannot stop the callbacks below from
                // running.
                try {
                    // only the keys are logged, the values hold the tokens
                    if (mLog != null)
                        mLog.info(TAG, String.format("oauth complete, map keys = %s", data.keySet().toString()));
                } catch (Exception e) {
                    if (mLog != null)
                        mLog.error(TAG, e);
                }
                // Lowered before the callbacks run, so the flag is already clear when the caller
                // hears the result.
                HandlerParams.cancelParams.set(false);
                // The parser is chosen from the platform the SDK reports, not from the requested
                // type.
                ParserFactory.Parser parser = ParserFactory.getParser(platform);
                // Here onAuthSuccess2 comes before onAuthSuccess, the reverse of the YY order. The
                // access token is read straight from access_token, and unionId, refreshToken and
                // expiration can be null depending on the parser.
                callback.onAuthSuccess2(data.get("access_token"), parser.getPartnerId(data), parser.getUnionId(data), parser.getRefreshToken(data), parser.getExpiration(data));
                callback.onAuthSuccess(data.get("access_token"), parser.getPartnerId(data));

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (mLog != null)
                    mLog.error(TAG, "login error, code=%d, error=%s", action, t.toString());
                HandlerParams.cancelParams.set(false);
                // The action code and throwable text go into the message. For example, action 2
                // with the null-map exception gives "login error, code=2,
                // error=java.lang.NullPointerException: map may not be null".
                callback.onAuthFail(String.format("login error, code=%d, error=%s", action, t.toString()));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (null != mLog)
                    mLog.info(TAG, "login cancel");
                HandlerParams.cancelParams.set(false);
                callback.onAuthFail("login cancel");
            }
        });
        if (null != mLog)
            mLog.info(TAG, "login start");
        // Raised only after doOauthVerify returns; each terminal listener method lowers it again.
        HandlerParams.cancelParams.set(true);
    }

    /**
     * Maps a LoginType value to SHARE_MEDIA by comparing it with the QQ, Weibo and WeChat values
     * in turn.
     */
    public static SHARE_MEDIA thirdResConvertShare(int thirdOrdinal) {
        // QQ is the default, so an unrecognized value still yields a platform, after an error log.
        SHARE_MEDIA platform = SHARE_MEDIA.QQ;

        if (thirdOrdinal == LoginInfo.LoginType.TYPE_QQ.value) {
            platform = SHARE_MEDIA.QQ;
        } else if (thirdOrdinal == LoginInfo.LoginType.TYPE_WEI_BO.value) {
            platform = SHARE_MEDIA.SINA;
        } else if (thirdOrdinal == LoginInfo.LoginType.TYPE_WE_CHAT.value) {
            platform = SHARE_MEDIA.WEIXIN;
        } else {
            if (null != mLog)
                mLog.error("unknown login type");
        }
        return platform;
    }

    /**
     * Asks UMShareAPI for its QQ handler; the returned handler is discarded.
     */
    public static void initQQApi(Context context) {
        UMShareAPI.get(context).getHandler(SHARE_MEDIA.QQ);
    }

    /**
     * 平台登录方法
     *
     * @param activity activity
     * @param type   type
     * @param callback 自定义callback
     */
    public static void platformLogin(Activity activity, LoginInfo.LoginType type, final PlatformCallback callback) {
        // Same guards as login: a null or finishing activity returns with no callback, and a
        // missing tryInit is only logged.
        if (activity == null || activity.isFinishing())
            return;
        if (!sInit) {
            if (mLog != null)
                mLog.error(TAG, "you must init before login");
        }
        // The YY handling mirrors login, except the result goes to PlatformCallback with the
        // access code in the uid slot and empty name, gender and icon.
        if (type.value == LoginInfo.LoginType.TYPE_THIRD_YY.value && mYYOpenSDK != null) {
            mOnUIListener = new OnUIListener() {

                private String mOpenId;
                private String mAccessCode;

                @Override
                public void onCancel() {
                    if (mLog != null)
                        mLog.error(TAG, "onCancel");
                    callback.onAuthFail("onCancel");
                }

                @Override
                public void onComplete(JSONObject result) {
                    // only the keys are logged, the values hold the access code
                    if (mLog != null)
                        mLog.info(TAG, "mYYOpenSDK mYYOpenSDK:" + (result == null ? null : result.names()));
                    try {
                        mOpenId = result.getString("openid");
                        mAccessCode = result.getString("access_code");
                        callback.onAuthSuccess(mAccessCode, "", "", "");
                    } catch (Exception e) {
                        try {
                            mOpenId = "yyh5";
                            mAccessCode = result.getString("token");
                            callback.onAuthSuccess(mAccessCode, "", "", "");
                        } catch (JSONException e1) {
                            //jsonException
                            e1.printStackTrace();
                            if (mLog != null)
                                mLog.error(TAG, e1);
                            callback.onAuthFail("YY result error");
                        }
                    }

                }

                @Override
                public void onError(UIError e) {
                    if (mLog != null)
                        mLog.error(TAG, "UIError:%s,%s", e.code, e.desc);
                    callback.onAuthFail(String.format("UIError:%s,%s", e.code, e.desc));
                }
            };

            mYYOpenSDK.authorize(activity, mOnUIListener);
            return;
        }

        UMShareAPI mShareAPI = UMShareAPI.get(activity);
        // Unlike login, this path calls getPlatformInfo and reads the map directly, without a
        // ParserFactory parser.
        mShareAPI.getPlatformInfo(activity, thirdResConvertShare(type.value), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (mLog != null)
                    mLog.info(TAG, "onStart");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (null == data) {
                    onError(platform, action, new NullPointerException("map may not be null"));
                    return;
                }
                try {
                    // only the keys are logged, the values hold the tokens
                    if (mLog != null)
                        mLog.info(TAG, String.format("oauth complete, map keys = %s", data.keySet().toString()));
                } catch (Exception e) {
                    if (mLog != null)
                        mLog.error(TAG, e);
                }
                HandlerParams.cancelParams.set(false);
                // Keys are read as they are; any that is missing reaches the callback as null.
                callback.onAuthSuccess(data.get("uid"), data.get("name"), data.get("gender"), data.get("iconurl"));

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (mLog != null)
                    mLog.error(TAG, "login error, code=%d, error=%s", action, t.toString());
                HandlerParams.cancelParams.set(false);
                callback.onAuthFail(String.format("login error, code=%d, error=%s", action, t.toString()));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (null != mLog)
                    mLog.info(TAG, "login cancel");
                HandlerParams.cancelParams.set(false);
                callback.onAuthFail("login cancel");
            }
        });
        if (null != mLog)
            mLog.info(TAG, "login start");
        // Raised after dispatch, as in login; YY requests return earlier and never touch it.
        HandlerParams.cancelParams.set(true);
    }

    /**
     * Holds the flag shared by login, platformLogin and logout. It is true after a UMShare request
     * is dispatched and false once that request's listener reports completion, error or cancel.
     */
    public static class HandlerParams {
        public static AtomicBoolean cancelParams = new AtomicBoolean(false);
    }

    /**
     * Detects the YY client by looking up its package in PackageManager. NameNotFoundException
     * leaves info null, so the result is false.
     */
    public static boolean isYYClientExist(Context context) {
        boolean result = false;
        PackageInfo info = null;

        try {
            info = context.getPackageManager().getPackageInfo("com.duowan.mobile", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (info != null) {
            result = true;
        }
        return result;
    }

    /**
     * Returns false when the client is not installed; otherwise true only when
     * checkAppForAuthorize returns 0. mYYOpenSDK is used without a null check, so tryInit must
     * have created it first.
     */
    public static boolean isYYVersionOk(Context context) {
        if (!isYYClientExist(context)) {
            return false;
        }
        int ret = mYYOpenSDK.checkAppForAuthorize();
        if (ret == 0) return true;

        return false;
    }

    /**
     *
     * @param activity activity
     * @param type   登录类型
     */
    public static boolean isAuth(Activity activity, LoginInfo.LoginType type) {
        // A null or finishing activity counts as not authorized.
        if (activity == null || activity.isFinishing())
            return false;
        if (!sInit) {
            if (mLog != null)
                mLog.error(TAG, "you must init before login");
        }
        // While the YY SDK exists, a YY type always reports false and UMShare is not asked.
        if (type.value == LoginInfo.LoginType.TYPE_THIRD_YY.value && mYYOpenSDK != null) {
            return false;
        }

        UMShareAPI mShareAPI = UMShareAPI.get(activity);
        // Other types ask UMShareAPI whether the mapped platform is authorized, so an unmapped
        // type is checked as QQ.
        return mShareAPI.isAuthorize(activity, thirdResConvertShare(type.value));
    }

    /**
     * Turns a UMShare result map into the values login passes to onAuthSuccess2, with one Parser
     * per platform.
     */
    public static class ParserFactory {

        @SuppressWarnings("unused")
        public interface Parser {

            String getName(Map<String, String> map);

            String getPartnerId(Map<String, String> map);

            String getUnionId(Map<String, String> map);

            String getUrl(Map<String, String> map);

            String getExpiration(Map<String, String> map);

            String getRefreshToken(Map<String, String> map);
        }

        /**
         * SINA, QQ and WEIXIN each get their own parser, and any other platform gets the WeChat
         * parser after an error log. Every call makes a new instance.
         */
        public static Parser getParser(SHARE_MEDIA type) {
            Parser p;
            switch (type) {
                case SINA:
                    p = new Sina();
                    break;
                case QQ:
                    p = new QQ();
                    break;
                case WEIXIN:
                    p = new WX();
                    break;
                default:
                    p = new WX();
                    if (mLog != null)
                        mLog.error("error type " + type.toString());
                    break;
            }
            return p;
        }

        /**
         * QQ parser: openid gives the partner id, unionid gives the union id, and there is no
         * refresh token.
         */
        private static class QQ implements ParserFactory.Parser {

            @Override
            public String getName(Map<String, String> map) {
                String result = map.get("screen_name");

                // Numeric names of five or more digits have their last two characters replaced
                // with stars, so 1234567 becomes 12345**. Shorter or non-numeric names are left
                // unchanged.
                if (!TextUtils.isEmpty(result) && TextUtils.isDigitsOnly(result)
                        && result.length() >= 5) {
                    StringBuilder builder = new StringBuilder(result.substring(0, result.length() - 2));
                    builder.append("**");
                    result = builder.toString();
                }

                // A missing name becomes an empty string rather than null.
                result = result == null ? "" : result;

                return result;
            }

            @Override
            public String getPartnerId(Map<String, String> map) {
                String partnerId = map.get("openid");
                partnerId = partnerId == null ? "" : partnerId;
                return partnerId;
            }

            @Override
            public String getUnionId(Map<String, String> map) {
                // Returned as it is, so a missing unionid gives null, unlike the partner id.
                return map.get("unionid");
            }

            @Override
            public String getUrl(Map<String, String> map) {
                String result = map.get("profile_image_url");
                result = result == null ? "" : result;
                return result;
            }

            @Override
            public String getExpiration(Map<String, String> map) {
                String result = null;
                try {
                    // expires_in is a lifetime in seconds and is turned into an absolute time in
                    // epoch seconds. With expires_in 7200 and a clock of 1000000000000 ms: 7200000
                    // + 1000000000000 = 1000007200000, and dividing by 1000 gives 1000007200.
                    long time = Long.valueOf(map.get("expires_in")) * 1000;

                    time += System.currentTimeMillis();

                    result = Long.toString(time / 1000);
                } catch (Exception e) {
                    // A missing or non-numeric expires_in throws during parsing, and the method
                    // returns null.
                    if (mLog != null)
                        mLog.error(TAG, "getExpiration", e);
                }
                return result;
            }


            @Override
            public String getRefreshToken(Map<String, String> map) {
                // Always null for QQ.
                return null;
            }
        }


        /**
         * WeChat parser, also used by getParser as the fallback for other platforms.
         */
        private static class WX implements ParserFactory.Parser {

            @Override
            public String getName(Map<String, String> map) {
                String result;

                // screen_name wins whenever the key exists, even with a null value, which then
                // becomes empty. nickname is read only when the key is absent.
                if (map.containsKey("screen_name")) {
                    result = map.get("screen_name");
                } else {
                    result = map.get("nickname");
                }

                result = result == null ? "" : result;
                return result;
            }

            @Override
            public String getPartnerId(Map<String, String> map) {
                String partnerId = map.get("openid");
                partnerId = partnerId == null ? "" : partnerId;
                return partnerId;
            }

            @Override
            public String getUnionId(Map<String, String> map) {
                // Reads openid, the same key as getPartnerId, so both return the same value, or an
                // empty string when it is absent.
                String unionId = map.get("openid");
                unionId = unionId == null ? "" : unionId;
                return unionId;
            }

            @Override
            public String getRefreshToken(Map<String, String> map) {
                return map.get("refresh_token");
            }

            @Override
            public String getUrl(Map<String, String> map) {
                String result;
                // Same key-presence rule as getName: profile_image_url if the key exists,
                // otherwise headimgurl, then null becomes empty.
                if (map.containsKey("profile_image_url")) {
                    result = map.get("profile_image_url");
                } else {
                    result = map.get("headimgurl");

                }
                result = result == null ? "" : result;
                return result;
            }

            @Override
            public String getExpiration(Map<String, String> map) {
                String result = null;
                try {
                    // Same conversion as the QQ parser: lifetime seconds plus the current time, as
                    // epoch seconds, or null if expires_in is missing or not a number.
                    long time = Long.valueOf(map.get("expires_in")) * 1000;

                    time += System.currentTimeMillis();

                    result = Long.toString(time / 1000);
                } catch (Exception e) {
                    if (mLog != null)
                        mLog.error(TAG, "getExpiration", e);
                }
                return result;
            }
        }

        /**
         * Weibo parser: name and avatar come from a JSON string stored under result, and the ids
         * come from uid.
         */
        private static class Sina implements ParserFactory.Parser {

            @Override
            public String getName(Map<String, String> map) {
                String result = map.get("result");
                String name = null;
                try {
                    // screen_name is read from the JSON text in result. A JSONException leaves
                    // name null, and it then becomes empty.
                    name = new JSONObject(result).getString("screen_name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (name == null) {
                    name = "";
                }

                return name;
            }

            @Override
            public String getPartnerId(Map<String, String> map) {
                String partnerId = map.get("uid");
                partnerId = partnerId == null ? "" : partnerId;
                return partnerId;
            }

            @Override
            public String getUnionId(Map<String, String> map) {
                // The same uid value as getPartnerId, but without the empty-string default.
                return map.get("uid");
            }

            @Override
            public String getRefreshToken(Map<String, String> map) {
                return map.get("refresh_token");
            }

            @Override
            public String getUrl(Map<String, String> map) {
                String result = map.get("result");
                String name = null;
                try {
                    // Reads profile_image_url from the result JSON; a JSONException gives an empty
                    // string.
                    name = new JSONObject(result).getString("profile_image_url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (name == null) {
                    name = "";
                }

                return name;
            }

            @Override
            public String getExpiration(Map<String, String> map) {
                // The value is taken as milliseconds and only divided by 1000, with no current
                // time added, so 123456000 gives 123456. An empty or non-digit value returns null.
                String result = map.get("expiration");

                try {
                    if (!TextUtils.isEmpty(result)) {
                        // isDigitsOnly rejects signs and decimals before parsing. A digit string
                        // too long for a long still throws and is caught below.
                        if (TextUtils.isDigitsOnly(result)) {
                            return Long.toString(Long.valueOf(result) / 1000);
                        }
                    }
                } catch (Exception e) {
                    if (mLog != null)
                        mLog.error(TAG, "getExpiration", e);
                }
                return null;
            }

        }

    }

    /**
     * Removes the stored UMShare authorization for the mapped platform. There is no YY branch, so
     * a YY type goes to UMShare as whatever thirdResConvertShare returns. Error and cancel use the
     * same login wording as login.
     */
    public static void logout(Activity activity, LoginInfo.LoginType type, final Callback callback) {
        if (activity == null || activity.isFinishing())
            return;

        if (!sInit) {
            if (mLog != null)
                mLog.error(TAG, "you must init before logout");
        }

        UMShareAPI mShareAPI = UMShareAPI.get(activity);
        mShareAPI.deleteOauth(activity, thirdResConvertShare(type.value), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (mLog != null)
                    mLog.info(TAG, "onStart");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A completed deleteOauth is reported as a success with every value null.
                // onComplete lowers cancelParams like onError and onCancel.
                HandlerParams.cancelParams.set(false);
                callback.onAuthSuccess2(null,
                        null,
                        null,
                        null,
                        null);

                callback.onAuthSuccess(null,
                        null);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (mLog != null)
                    mLog.error(TAG, "login error, code=%d, error=%s", action, t.toString());
                HandlerParams.cancelParams.set(false);
                callback.onAuthFail(String.format("login error, code=%d, error=%s", action, t.toString()));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (null != mLog)
                    mLog.info(TAG, "login cancel");
                HandlerParams.cancelParams.set(false);
                callback.onAuthFail("login cancel");
            }
        });
        if (null != mLog)
            mLog.info(TAG, "login start");
        // Raised after dispatch and lowered by each listener method, as in login.
        HandlerParams.cancelParams.set(true);
    }

    /**
     * Passes an activity result to the YY SDK together with the listener from the most recent YY
     * request. UMShare results are not forwarded here.
     */
    public static void onActivityResult(int requestCode,
                                  int resultCode,
                                  Intent data) {
        if (!sInit) {
            // android.util.Log is used here because mLog may not be set before tryInit.
            Log.e(TAG, "need init before onActivityResult");
        }
        // Both the listener and the SDK are needed. If the listener is missing that is logged,
        // otherwise a missing SDK is logged, and either way the result is dropped.
        if (mOnUIListener != null && mYYOpenSDK != null) {
            mYYOpenSDK.handleActivityResult(requestCode, resultCode, data, mOnUIListener);
        } else if (mOnUIListener == null) {
            if (mLog != null) {
                mLog.error(TAG, "onActivityResult mOnUIListener is null");
            }
        } else {
            if (mLog != null) {
                mLog.error(TAG, "onActivityResult mYYOpenSDK is null");
            }
        }
    }

}
