/*
 * Keeps the current user's id, account type and token in static fields, persisting id, type and
 * guest credentials through SharedPrefUtil and reading profile fields from the profile cached by
 * DbService. getUdbId loads uid and userType from preferences while uid is 0, and isLogin and
 * isGuestLogin rely on it. getToken recomputes token and tokenType on every call, from LoginProxy
 * for non-guests or from the stored guest token for guests. setUdbId changes memory only;
 * syncUdbIdToDB writes it out.
 */
package com.dallevex.red.utils;

import android.text.TextUtils;

import com.dallevex.red.Constants;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.data.model.MyProfileResponse;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.sdk.RedLog;
import com.sydarel.bean.ResGetTicket;
import com.hysdkproxy.LoginProxy;

public class UserUtils {

    public static long uid = 0;
    public static String token = null;
    public static int userType = Constants.UserType.GENERAL; // -1 表示游客
    /**
     * -1 after removeCacheToken, 0 when getToken finds no ticket or no uid, otherwise the ticket's
     * or guest token's type.
     */
    public static int tokenType = -1;

    /**
     * null when no profile is cached; otherwise the avatar URL passed through
     * StringUtils.convertUrl2Https.
     */
    public static String getAvatar() {
        MyProfileResponse myProfileResponse = DbService.getMyProfile();
        return myProfileResponse == null ? null : StringUtils.convertUrl2Https(myProfileResponse.getProfile().getUserBase().getAvatar());
    }

    public static String getGuestToken() {
        return SharedPrefUtil.getString("guest_token");
    }

    public static int getGuestTokenType() {
        return SharedPrefUtil.getInt("guest_token_type");
    }

    public static String getGuid() {
        return  SharedPrefUtil.getString("guid", "");
    }

    public static String getNickName() {
        MyProfileResponse myProfileResponse = DbService.getMyProfile();
        return myProfileResponse == null ? null : myProfileResponse.getProfile().getUserBase().getNickName();
    }

    /**
     * Reads the uid field directly, so after a restart it returns "" until getUdbId (or isLogin)
     * has loaded uid; it never returns null, and an empty ticket token is only logged.
     */
    public static String getToken() {
        if (uid > 0) {
            if (userType != Constants.UserType.GUEST) {
                ResGetTicket ticket = LoginProxy.getInstance().getDefaultToken(PackageUtils.getUdbAppId());
                if (ticket != null) {
                    token = ticket.getToken();
                    tokenType = ticket.getTokenType();
                } else {
                    token = null;
                    tokenType = 0;
                }
                if (token == null || TextUtils.isEmpty(token)) {
                    RedLog.e("get udb token empty");
                }
            } else {
                token = getGuestToken();
                tokenType = getGuestTokenType();
            }
        } else {
            token = null;
            tokenType = 0;
        }
        return token == null ? "" : token;
    }

    public static int getTokenType() {
        return tokenType;
    }

    /**
     * Loads from preferences only while uid is 0, restoring userType at the same time with GENERAL
     * as default.
     */
    public static long getUdbId() {
        if (uid == 0) {
            uid = SharedPrefUtil.getLong("uid");
            userType = SharedPrefUtil.getInt("user_type", Constants.UserType.GENERAL);
        }
        return uid;
    }

    public static UserBase getUserBase() {
        MyProfileResponse myProfileResponse = DbService.getMyProfile();
        return myProfileResponse == null ? null : myProfileResponse.getProfile().getUserBase();
    }

    public static int getUserType() {
        return userType;
    }

    public static boolean isGuestLogin() {
        return getUdbId() > 0 && userType == Constants.UserType.GUEST;
    }

    public static boolean isLogin() {
        return getUdbId() > 0 && userType != Constants.UserType.GUEST;
    }

    /**
     * removeUdbId clears the in-memory token and type along with the stored uid, guest token and
     * user type.
     */
    public static void logout() {
        RequestUtils.clearCacheUserInfo();
        UserUtils.removeUdbId();
        ImageUtils.clearMemory();
        OssManager.getInstance().clearOssConfig();
        StatisticsManager.getInstance().clear();
        DbService.removeMyProfile();
    }

    /**
     * Leaves uid alone; with the stored user_type removed, the next load falls back to GENERAL as
     * well.
     */
    public static void removeCacheToken() {
        token = null;
        tokenType = -1;
        SharedPrefUtil.remove("guest_token");
        SharedPrefUtil.remove("guest_token_type");
        SharedPrefUtil.remove("user_type");
        userType = Constants.UserType.GENERAL;
    }

    public static void removeUdbId() {
        removeCacheToken();
        uid = 0;
        SharedPrefUtil.remove("uid");
    }

    /**
     * guid must not be null; an empty string is ignored and keeps the stored value.
     */
    public static void setGUid(String guid) {
        if (!guid.isEmpty()) {
            SharedPrefUtil.putString("guid", guid);
        }
    }

    public static void setGuestToken(String guestToken) {
        SharedPrefUtil.putString("guest_token", guestToken);
    }

    public static void setGuestTokenType(int tokenType) {
        SharedPrefUtil.putInt("guest_token_type", tokenType);
    }

    /**
     * Values of 0 or below are ignored, keeping the old uid.
     */
    public static void setUdbId(long udbId) {
        if (udbId > 0) {
            uid = udbId;
        }
    }

    /**
     * Unlike setUdbId, the type is persisted straight away.
     */
    public static void setUserType(int type) {
        userType = type;
        SharedPrefUtil.putInt("user_type", type);
    }

    public static void syncUdbIdToDB() {
        if (uid > 0) {
            SharedPrefUtil.putLong("uid", uid);
        }
    }
}
