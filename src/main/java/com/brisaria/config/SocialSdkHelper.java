/*
 * Sets up the Umeng common SDK, then the share and login helpers, using the app key and each
 * platform's ID and secret. initUMConfigure only forwards to UMConfigure.init. initPlatform makes
 * sure a logger exists, then starts HYShareHelper and after it HYLoginHelper, handing both the
 * same logger and keys. The shown code does not enforce any order between the two public methods.
 */
package com.brisaria.config;

import android.content.Context;

import com.dallevex.mtp.api.LogApi;
import com.brisaria.login.HYLoginHelper;
import com.brisaria.share.HYShareHelper;
import com.umeng.commonsdk.UMConfigure;

public class SocialSdkHelper {

    /**
     * Registers the app key and channel with UMConfigure as a phone device. It does not touch the
     * share or login helpers, so callers that need those must also call initPlatform.
     */
    public static void initUMConfigure(Context context, String uMengAppKey, String channel) {
        UMConfigure.init(context, uMengAppKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * Both helpers get the same logger and the same Umeng, QQ, WeChat and Sina credentials. Only
     * the login helper also receives the context, callbackUrl and extraParam.
     */
    public static void initPlatform(Context context, LogApi logApi, String uMengAppKey, String qqAppId, String qqSecretKey, String weixinAppId,
                                    String weixinSecretKey, String sinaAppKey, String sinaSecretKey, String callbackUrl, String extraParam) {
        LogApi logger = logApi;
        // A null logApi is replaced with a logger that discards everything, so neither helper is
        // ever handed null.
        if (logger == null) {
            // No-op logger used when the caller supplies none
            logger = new LogApi() {

                @Override
                public void debug(Object tag, String message, Object... args) {

                }

                @Override
                public void debug(Object tag, String message, Throwable throwable) {

                }

                @Override
                public void debug(Object tag, String message) {

                }

                @Override
                public void debug(Object tag, Throwable throwable) {

                }

                @Override
                public void debug(String message) {

                }

                @Override
                public void error(Object tag, String message, Object... args) {

                }

                @Override
                public void error(Object tag, String message, Throwable throwable) {

                }

                @Override
                public void error(Object tag, String message) {

                }

                @Override
                public void error(Object tag, Throwable throwable) {

                }

                @Override
                public void error(String message) {

                }

                @Override
                public void fatal(Object tag, String message, Object... args) {

                }

                @Override
                public void fatal(Object tag, String message, Throwable throwable) {

                }

                @Override
                public void fatal(Object tag, String message) {

                }

                @Override
                public void fatal(Object tag, Throwable throwable) {

                }

                @Override
                public void fatal(String message) {

                }

                // There is nothing buffered, so flushing has nothing to write.
                @Override
                public void flushToDisk() {

                }

                @Override
                public void info(Object tag, String message, Object... args) {

                }

                @Override
                public void info(Object tag, String message, Throwable throwable) {

                }

                @Override
                public void info(Object tag, String message) {

                }

                @Override
                public void info(Object tag, Throwable throwable) {

                }

                @Override
                public void info(String message) {

                }

                // The same discard behaviour applies to every logging method in this anonymous
                // class.
                @Override
                public boolean isLogLevelEnabled(int level) {
                    // Returning false means callers that check the level before logging skip
                    // building the message altogether.
                    return false;
                }

                // The throwable is dropped here, not rethrown or recorded.
                @Override
                public void uncaughtException(Throwable throwable) {

                }

                @Override
                public void verbose(Object tag, String message, Object... args) {

                }

                @Override
                public void verbose(Object tag, String message, Throwable throwable) {

                }

                @Override
                public void verbose(Object tag, String message) {

                }

                @Override
                public void verbose(Object tag, Throwable throwable) {

                }

                @Override
                public void verbose(String message) {

                }

                @Override
                public void warn(Object tag, String message, Object... args) {

                }

                @Override
                public void warn(Object tag, String message, Throwable throwable) {

                }

                @Override
                public void warn(Object tag, String message) {

                }

                @Override
                public void warn(Object tag, Throwable throwable) {

                }

                @Override
                public void warn(String message) {

                }

            };
        }
        // Share setup runs first and is not given the Context.
        HYShareHelper.initUmengShare(logger, uMengAppKey, qqAppId, qqSecretKey, weixinAppId, weixinSecretKey, sinaAppKey, sinaSecretKey);
        // Login setup runs second and, unlike share setup, also receives the Context, the callback
        // URL and the extra parameter.
        HYLoginHelper.tryInit(context, logger, uMengAppKey, qqAppId, qqSecretKey, weixinAppId, weixinSecretKey, sinaAppKey, sinaSecretKey, callbackUrl, extraParam);
    }
}
