package com.dallevex.mtp.hyns.hysignal;

import android.content.Context;

import com.dallevex.mtp.hyns.api.NSUserInfoApi;

/**
 * The long link's settings: the app's context, test or live environment, whether the user's token
 * is verified on the link, the user it starts with, the app source and UA, and who hears the
 * device's guid.
 */
public class HalConfigWrapper {

    public final Context context;
    public final boolean isTestEnv;
    public final boolean needVerifyToken;
    public final boolean needVerifyTokenOnStart;
    public final GuidListener guidListener;
    public final NSUserInfoApi.NSUserInfo userInfo;
    public final String appSrc;
    public final String ua;

    public interface GuidListener {
        void onGuid(String guid);
    }

    private HalConfigWrapper(Builder builder) {
        context = builder.context;
        isTestEnv = builder.isTestEnv;
        needVerifyToken = builder.needVerifyToken;
        needVerifyTokenOnStart = builder.needVerifyTokenOnStart;
        guidListener = builder.guidListener;
        userInfo = builder.userInfo;
        appSrc = builder.appSrc;
        ua = builder.ua;
    }

    public static class Builder {
        private final Context context;
        private boolean isTestEnv;
        private boolean needVerifyToken;
        private boolean needVerifyTokenOnStart;
        private GuidListener guidListener;
        private NSUserInfoApi.NSUserInfo userInfo;
        private String appSrc;
        private String ua;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isTestEnv(boolean isTestEnv) {
            this.isTestEnv = isTestEnv;
            return this;
        }

        public Builder isNeedVerifyToken(boolean needVerifyToken, boolean onStart) {
            this.needVerifyToken = needVerifyToken;
            this.needVerifyTokenOnStart = onStart;
            return this;
        }

        /** The test environment's simple config; this link has one server either way. */
        public Builder setSimpleConfig(boolean isTestEnv, boolean simple) {
            this.isTestEnv = isTestEnv;
            return this;
        }

        public Builder setGuidListener(GuidListener guidListener) {
            this.guidListener = guidListener;
            return this;
        }

        public Builder setUserInfo(NSUserInfoApi.NSUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setAppSrc(String appSrc) {
            this.appSrc = appSrc;
            return this;
        }

        public Builder setUa(String ua) {
            this.ua = ua;
            return this;
        }

        public HalConfigWrapper build() {
            return new HalConfigWrapper(this);
        }
    }
}
