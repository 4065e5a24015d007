/*
 * Static helpers over Android SharedPreferences, with overloads either with or without a file
 * name. Overloads without one, and any null file name, use the PREFS_NAME file. Every write uses
 * apply(): the change is visible at once through the shared instance, while the disk write happens
 * in the background. The nested classes hold key names and a second file name. The Context comes
 * from RedApplication.getRedApplication(), so the application object must exist before any call.
 */
package com.dallevex.red.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.red.RedApplication;

import java.util.Map;

/**
 * 使用android原生的轻量级存储方式
 */
public class SharedPrefUtil {

    /**
     * The file used whenever no file name, or a null one, is passed.
     */
    public static final String PREFS_NAME = "huaxia_shared_preferences";

    /**
     * 常用字段
     */
    public static class NAME {
        public static final String GUID = "guid";  //华夏的guid

        public static final String ACCESS_KEY_ID = "access_key_id";//阿里云存储服务的accessKeyId

        public static final String END_POINT = "end_point";//上传阿里云的节点

        public static final String BUCKET = "bucket";//阿里云桶对应的链接

        public static final String ACCESS_KEY_SECRET = "access_key_secret";//阿里云存储服务的 accessKeySecret

        public static final String SECURITY_TOKEN = "security_token";//阿里云存储服务的 securityToken

        public static final String OSS_PATH = "oss_path";//保存商品的上传的本地图片路径

        public static final String CDN_HOST = "cdn_host"; // 华夏的CDN域名

        public static final String USER_TYPE = "user_type"; //是否是游客模式

        public static final String UID = "uid";

        public static final String GUEST_TOKEN = "guest_token";//游客模式需要保存 token

        public static final String GUEST_TOKEN_TYPE = "guest_token_type";//游客模式需要保存 token类型

        public static final String NICK_NAME = "nick_name";

        public static final String AVATAR = "avatar";

        public static final String GUIDE_HOME_SHOW = "guide_home_show";

        public static final String GUIDE_PUBLISH_SHOW = "guide_publish_show";

        public static final String GUIDE_LIBRARY_SHOW = "guide_library_show";

        public static final String GUIDE_PUBLISH_PICK_IMG_SHOW = "guide_publish_pick_img_show";

        public static final String FOLLOW_MAX_POST_ID = "follow_max_post_id";

        public static final String TIPS_PRIVACY = "tips_privacy";

        public static final String FIRST_INTO_APP = "first_into_app";

        /////////////默认的用户行为分析的字段////////////////////////
        public static final String DEFAULT_UUID = "default_uuid";

        // 推荐Tab下拉刷新时，是否需要清空入参
        public static final String CLEAR_RECOMMEND_PARAMS = "clear_recommend_params";

        // 本次推荐Tab是否已经带了要清空参数的请求
        public static final String IS_CLEAR_RECOMMEND_PARAMS = "is_clear_recommend_params";

        // 商品评论最后的ID
        public static final String COMMENT_GOODS_LAST_ID = "comment_goods_last_id";

        // 贴子评论最后的ID
        public static final String COMMENT_POST_LAST_ID = "comment_post_last_id";

        // 问题评论最后的ID
        public static final String COMMENT_QUESTION_LAST_ID = "comment_question_last_id";

        public static final String ENV_SP_KEY = "ENV_SP_KEY";

        public static final String FIRST_LOAD_MORE = "exit_app";

        // 关注人的帖子最大的资源id
        public static final String MAX_FROM_ID = "max_from_id";

        // 关注人的帖子最小的资源id
        public static final String MIN_FROM_ID = "min_from_id";

        ///////////////用户详情页信息/////////////////
        public static final String PROFILE_WANTED_LAST_POST_ID = "profile_wanted_last_post_id";

        public static final String PROFILE_COLLECTIONED_LAST_ID = "profile_collectioned_last_id";

        public static final String PROFILE_QUESTION_LAST_ID = "profile_question_last_id";

        public static final String RECOMMEND_USER_LAST_ID = "recommend_user_last_id";

        public static final String TOPIC_RELATE_POST_LAST_ID = "topic_relate_post_last_id";

        public static final String QUESTION_LIST_LAST_ID = "question_list_last_id";

        // 个人主页我的帖子列表最大的id
        public static final String PROFILE_POST_LAST_POST_ID = "profile_post_last_post_id";

        // 个人主页我喜欢的帖子id
        public static final String PROFILE_LIKE_LAST_POST_ID = "profile_like_last_post_id";

        // 个人主页我的商品列表最大的id
        public static final String PROFILE_OWNED_LAST_POST_ID = "profile_owned_last_post_id";

        // 个人主页发布的帖子列表最大的id
        public static final String PROFILE_PUBLISH_LAST_POST_ID = "profile_publish_last_post_id";

        // 消息列表各个类型的最小id
        public static final String MSG_COMMENT_MIN_ID = "msg_comment_min_id";
        public static final String MSG_LIKE_MIN_ID = "msg_like_min_id";
        public static final String MSG_NEW_FANS_MIN_ID = "msg_new_fans_min_id";
        public static final String MSG_NOTIFY_MIN_ID = "msg_notify_min_id";

        // 消息列表各个类型的最大id
        public static final String MSG_COMMENT_MAX_ID = "msg_comment_max_id";
        public static final String MSG_LIKE_MAX_ID = "msg_like_max_id";
        public static final String MSG_NEW_FANS_MAX_ID = "msg_new_fans_max_id";
        public static final String MSG_NOTIFY_MAX_ID = "msg_notify_max_id";

        public static final String SHOW_ATTENDANCE_KEY = "show_attendance";

        /**
         * 供消息推送时候使用
         */
        public static final String NOTIFY_ACTION_URL = "notify_action_url";
    }

    /**
     * 灵魂页 字段
     */
    public static class Soul {
        public static final String SOUL_MATERIAL_DESIGN = "soul_material_design";
    }

    /**
     * 单独的preferences文件存储
     */
    public static class PrefName {
        /**
         * A separate preferences file name to pass as the fileName argument. Clearing the default
         * file leaves this file untouched.
         */
        public static final String OTHER_PREF_NAME = "OTHER_PREF_NAME";
    }

    /**
     * A null name falls back to the default file. Android returns the same cached instance for the
     * same name within a process, so repeated calls share one in-memory map.
     */
    public static SharedPreferences getSharedPreferences(String prefFileName) {
        if (prefFileName == null) {
            prefFileName = PREFS_NAME;
        }
        return RedApplication.getRedApplication().getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    /**
     * Clears only the default file, not OTHER_PREF_NAME or any other file.
     */
    public static void clear() {
        getSharedPreferences(null)
                .edit()
                .clear()
                .apply();
    }

    /**
     * A null prefName clears the default file.
     */
    public static void clear(String prefName) {
        getSharedPreferences(prefName)
                .edit()
                .clear()
                .apply();
    }

    public static boolean contains(String key) {
        return getSharedPreferences(null).contains(key);
    }

    public static boolean contains(String prefName, String key) {
        return getSharedPreferences(prefName).contains(key);
    }

    /**
     * The returned map must not be modified, because Android does not guarantee that changes to it
     * stay consistent with the stored values.
     */
    public static Map<String, ?> getAll() {
        return getSharedPreferences(null).getAll();
    }

    public static Map<String, ?> getAll(String fileName) {
        return getSharedPreferences(fileName).getAll();
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    /**
     * Two String arguments select this overload, where the first is the file name. A String and a
     * boolean select the default-file overload below.
     */
    public static boolean getBoolean(String fileName, String key) {
        return getSharedPreferences(fileName).getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getSharedPreferences(null).getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getSharedPreferences(null).getInt(key, defaultValue);
    }

    /**
     * A missing key reads as 0.
     */
    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String prefFileName, String key, int defaultValue) {
        return getSharedPreferences(prefFileName).getInt(key, defaultValue);
    }

    /**
     * The int default is widened to long. A key stored with a different type throws
     * ClassCastException from SharedPreferences.
     */
    public static long getLong(String key, int defaultValue) {
        return getSharedPreferences(null).getLong(key, defaultValue);
    }

    public static long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * Returns null when the key is missing.
     */
    public static String getString(String key) {
        return getSharedPreferences(null).getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return getSharedPreferences(null).getString(key, defaultValue);
    }

    /**
     * A null fileName reads from the default file.
     */
    public static String getString(String fileName, String key, String defaultValue) {
        return getSharedPreferences(fileName).getString(key, defaultValue);
    }

    /**
     * apply() returns before the disk write completes, but a following getBoolean already sees the
     * new value.
     */
    public static void putBoolean(String key, boolean value) {
        getSharedPreferences(null)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    public static void putInt(String key, int value) {
        getSharedPreferences(null)
                .edit()
                .putInt(key, value)
                .apply();
    }

    /**
     * The three-argument form writes to the named file, while two arguments write to the default
     * file.
     */
    public static void putInt(String prefName, String key, int value) {
        getSharedPreferences(prefName)
                .edit()
                .putInt(key, value)
                .apply();
    }

    public static void putLong(String key, long value) {
        getSharedPreferences(null).edit()
                .putLong(key, value)
                .apply();
    }

    public static void putString(String key, String value) {
        getSharedPreferences(null)
                .edit()
                .putString(key, value)
                .apply();
    }

    /**
     * The argument count decides the file: three Strings write to fileName, and two write to the
     * default file.
     */
    public static void putString(String fileName, String key, String value) {
        getSharedPreferences(fileName)
                .edit()
                .putString(key, value)
                .apply();
    }

    public static void putBoolean(String fileName, String key, boolean value) {
        getSharedPreferences(fileName)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    /**
     * Removes the key only from the default file. A value with the same key in another file
     * remains.
     */
    public static void remove(String key) {
        getSharedPreferences(null)
                .edit()
                .remove(key)
                .apply();
    }

    /**
     * A null fileName removes the key from the default file.
     */
    public static void remove(String fileName, String key) {
        getSharedPreferences(fileName)
                .edit()
                .remove(key)
                .apply();
    }
}
