package com.dallevex.mtp.hyns.hysignal;

import android.content.Context;

import com.dallevex.mtp.hyns.api.NSUserInfoApi;

/**
 * The long link's settings: the app's context, whether the user's token is verified on the link
 * (and at once on start), the user it starts with, the app source and UA, and who hears the
 * device's guid. Test or live environment makes no difference here: the setting ns_server_url (or
 * red.ns.url) names the one server.
 */
public class HalConfigWrapper {

    public final Context context;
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
        needVerifyToken = builder.needVerifyToken;
        needVerifyTokenOnStart = builder.needVerifyTokenOnStart;
        guidListener = builder.guidListener;
        userInfo = builder.userInfo;
        appSrc = builder.appSrc;
        ua = builder.ua;
    }

    public static class Builder {
        private final Context context;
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
            return this;
        }

        public Builder isNeedVerifyToken(boolean needVerifyToken, boolean onStart) {
            this.needVerifyToken = needVerifyToken;
            this.needVerifyTokenOnStart = onStart;
            return this;
        }

        public Builder setSimpleConfig(boolean isTestEnv, boolean simple) {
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
