/*
 * Wraps one private SharedPreferences file, opened through the application context on every call,
 * so any Context may be passed in. Writes use apply, which changes the in-memory values at once
 * and writes to disk in the background, so a getter called right after a setter sees the new
 * value. Several public methods are other names for the same key, such as saveMobile and
 * saveBindPhone, or getNickname and getNickName. Strings read back as "" when absent, and the user
 * id as 0.
 */
package com.dallevex.user.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.user.entity.LoginRespone;

/**
 * The signed-in user, kept in preferences: who it is, its profile and its bound phone. A user id of
 * 0 means nobody is signed in.
 */
public class UserSession {

    /**
     * Name of the preferences file; renaming it makes every stored session unreadable.
     */
    private static final String PREFS = "user_session";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Same as saveUser.
     */
    public static void saveLoginedUser(Context context, LoginRespone user) {
        saveUser(context, user);
    }

    public static void saveUser(Context context, LoginRespone user) {
        // A null user leaves all stored values untouched.
        if (user == null) {
            return;
        }
        // One editor for all fields, so they are applied together; a null string field removes its
        // key, which then reads back as "".
        prefs(context).edit()
                .putLong("user_id", user.getUserId())
                .putString("nickname", user.getNickName())
                .putString("face_url", user.getFaceUrl())
                .putString("signature", user.getSignature())
                .putInt("sex", user.getSex())
                .putInt("age", user.getAge())
                .putString("province", user.getProvince())
                .putString("mobile", user.getMobile())
                .apply();
    }

    public static void saveLoginAccount(Context context, String account) {
        put(context, "login_account", account);
    }

    public static void saveSessionData(Context context, String sessionData) {
        put(context, "session_data", sessionData);
    }

    /**
     * isPhoneBound and getMobile read this key.
     */
    public static void saveMobile(Context context, String mobile) {
        put(context, "mobile", mobile);
    }

    /**
     * Writes the same "mobile" key that saveUser fills.
     */
    public static void saveBindPhone(Context context, String phone) {
        saveMobile(context, phone);
    }

    public static void saveFaceUrl(Context context, String faceUrl) {
        put(context, "face_url", faceUrl);
    }

    public static void setFaceUrl(Context context, String faceUrl) {
        saveFaceUrl(context, faceUrl);
    }

    public static void setNickName(Context context, String nickName) {
        put(context, "nickname", nickName);
    }

    public static void setSignature(Context context, String signature) {
        put(context, "signature", signature);
    }

    public static void setProvince(Context context, String province) {
        put(context, "province", province);
    }

    /**
     * getGender shows 1 and 2; other values show as "".
     */
    public static void setSex(Context context, int sex) {
        prefs(context).edit().putInt("sex", sex).apply();
    }

    public static void setAge(Context context, int age) {
        prefs(context).edit().putInt("age", age).apply();
    }

    /**
     * 0 when no user has been saved.
     */
    public static Long getUserId(Context context) {
        return prefs(context).getLong("user_id", 0);
    }

    /**
     * "0" when nobody is signed in.
     */
    public static String getUid(Context context) {
        return String.valueOf(getUserId(context));
    }

    /**
     * Any id of 0 or below counts as signed out.
     */
    public static boolean isLogin(Context context) {
        return getUserId(context) > 0;
    }

    public static boolean isLoggedIn(Context context) {
        return isLogin(context);
    }

    /**
     * True for any non-empty stored mobile; a null mobile saved by saveUser removes the key and
     * gives false.
     */
    public static boolean isPhoneBound(Context context) {
        return !get(context, "mobile").isEmpty();
    }

    public static String getNickname(Context context) {
        return get(context, "nickname");
    }

    public static String getNickName(Context context) {
        return getNickname(context);
    }

    public static String getFaceUrl(Context context) {
        return get(context, "face_url");
    }

    public static String getAvatarUrl(Context context) {
        return getFaceUrl(context);
    }

    public static String getSignature(Context context) {
        return get(context, "signature");
    }

    /** "男" for a sex of 1, "女" for 2, "" when not set. */
    public static String getGender(Context context) {
        // Any value other than 1 or 2 also gives "".
        int sex = prefs(context).getInt("sex", 0);
        return sex == 1 ? "男" : sex == 2 ? "女" : "";
    }

    public static String getMobile(Context context) {
        return get(context, "mobile");
    }
}
