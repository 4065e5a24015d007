/*
 * Takes the identity of the long link's user, either whole as an NSUserInfo or one field at a
 * time.
 */
package com.dallevex.mtp.hyns.api;

/**
 * Who the long link speaks for: the user's id, token and its type, login state and app source.
 */
public interface NSUserInfoApi {

    void updateUserInfo(NSUserInfo userInfo);

    void updateUid(long uid);

    void updateIsLogin(boolean isLogin);

    void updateToken(String token);

    void updateTokenType(int tokenType);

    void updateAppSrc(String appSrc);

    /**
     * An unchangeable snapshot of uid, token and token type, made only through its Builder.
     */
    class NSUserInfo {
        public final long uid;
        public final String token;
        public final int tokenType;

        private NSUserInfo(Builder builder) {
            uid = builder.uid;
            token = builder.token;
            tokenType = builder.tokenType;
        }

        /**
         * Fields not set keep 0 or null. Each setter returns the builder for chaining, and build
         * copies the current values, so later setter calls leave an already built NSUserInfo
         * unchanged.
         */
        public static class Builder {
            private long uid;
            private String token;
            private int tokenType;

            public Builder setUid(long uid) {
                this.uid = uid;
                return this;
            }

            public Builder setToken(String token) {
                this.token = token;
                return this;
            }

            public Builder setTokenType(int tokenType) {
                this.tokenType = tokenType;
                return this;
            }

            public NSUserInfo build() {
                return new NSUserInfo(this);
            }
        }
    }
}
