/*
 * Holds one saved account login record: uid, account, password, an integer login-type code and a
 * credit-account flag. The nested enum gives each login kind an integer code, and the third-party
 * kinds also carry an app key, a source type and, for WeChat, a secret. Callers turn a stored code
 * back into a kind with getLoginType and test third-party kinds with isThirdType. isEmpty and
 * toString rely on HYLoginHelper.isNullOrEmpty to judge the string fields.
 */
package com.brisaria.login;

/**
 * 账户登录使用的实体类
 */
public class LoginInfo {
    /**
     * 登录的类型
     */
    public enum LoginType {

        NO_LOGIN(-1), //未登录
        TYPE_YY(1), //YY登录
        TYPE_QQ(2, "YOUR_QQ_APP_ID", "newqq"),//QQ登陆
        TYPE_WEI_BO(3, "YOUR_WEIBO_APP_KEY", "sina"),//微博登录
        TYPE_WE_CHAT(4, "YOUR_WECHAT_APP_ID", "qq", "YOUR_WECHAT_APP_SECRET"),//微信登陆
        TYPE_H5(5),//h5登陆
        TYPE_MOBILE(6),//手机号登陆
        TYPE_MOBILE_QUICK(7),//手机本机一键登录
        TYPE_THIRD_YY(8); //第三方YY登录

        /**
         * appKey, sourceType and secret stay null for constants built with the one-argument
         * constructor. Only QQ, Weibo and WeChat set appKey and sourceType, and only WeChat sets
         * secret.
         */
        public String appKey;
        public String sourceType;
        public String secret;
        public int value;

        LoginType(int value) {
            this.value = value;
        }

        LoginType(int value, String appKey, String sourceType) {
            this.value = value;
            this.appKey = appKey;
            this.sourceType = sourceType;
        }

        LoginType(int value, String appKey, String sourceType, String secret) {
            this.value = value;
            this.appKey = appKey;
            this.sourceType = sourceType;
            this.secret = secret;
        }

        /**
         * Only codes 1 to 4 resolve to a kind. Any other code falls through to NO_LOGIN, so 6
         * (mobile) or 8 (third-party YY) also returns NO_LOGIN.
         */
        public static LoginType getLoginType(int type) {
            if (type == TYPE_YY.value) {
                return TYPE_YY;
            } else if (type == TYPE_QQ.value) {
                return TYPE_QQ;
            } else if (type == TYPE_WEI_BO.value) {
                return TYPE_WEI_BO;
            } else if (type == TYPE_WE_CHAT.value) {
                return TYPE_WE_CHAT;
            }

            return NO_LOGIN;
        }

        /**
         * 判断是否属于三方登录
         *
         * @param type 对应的type
         */
        public static boolean isThirdType(int type) {
            // Matches codes 2, 3, 4 and 8. Code 1 (YY) is not treated as third-party.
            return type == LoginType.TYPE_QQ.value
                    || type == LoginType.TYPE_WEI_BO.value
                    || type == LoginType.TYPE_WE_CHAT.value
                    || type == TYPE_THIRD_YY.value;
        }

        /**
         * 判断是否属于三方登录
         *
         * @param type 对应的type
         */
        public static boolean isThirdType(LoginType type) {
            // Same set as the int overload, compared by identity, so a null argument returns
            // false.
            return type == LoginType.TYPE_QQ
                    || type == LoginType.TYPE_WEI_BO
                    || type == LoginType.TYPE_WE_CHAT
                    || type == TYPE_THIRD_YY;
        }
    }

    /**
     * 用户 uid
     */
    public long uid = 0;

    /**
     * 账号
     */
    public String account = "";

    /**
     * 密码
     */
    public String password = "";

    /**
     * 登陆方式
     */
    public int login_type = LoginType.NO_LOGIN.value;

    /**
     * 最近一次登录是否是征信号
     */
    public boolean lastLoginIsCredit = false;

    /**
     * login_type is stored as given and is not checked against the enum codes.
     */
    public LoginInfo(long uid, String account, String password, int login_type, boolean lastLoginIsCredit) {
        this.uid = uid;
        this.account = account;
        this.password = password;
        this.login_type = login_type;
        this.lastLoginIsCredit = lastLoginIsCredit;
    }

    public LoginInfo() {

    }

    /**
     * 是否登录信息为空
     */
    public boolean isEmpty() {
        // All three conditions must hold, so a record with uid 0 but a non-empty account still
        // counts as non-empty.
        return uid == 0
                && HYLoginHelper.isNullOrEmpty(password)
                && HYLoginHelper.isNullOrEmpty(account);
    }

    @Override
    public String toString() {
        // Only whether the password is empty is printed, never the password itself.
        return "LoginInfo{" +
                "account='" + account + '\'' +
                ", uid=" + uid +
                ", password_is_empty ='" + HYLoginHelper.isNullOrEmpty(password) + '\'' +
                ", login_type=" + login_type +
                '}';
    }
}
