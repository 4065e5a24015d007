/*
 * Holds app-wide constants and no logic: string keys for data passed between screens, spacing,
 * column and paging numbers, page URLs, status and request/result codes, log file naming, and int
 * enumerations declared as @IntDef annotation types. Callers read the fields directly. The @IntDef
 * types let lint flag an annotated int that is not one of the listed values.
 */
package com.dallevex.red;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constants {

    /**
     * Static final primitives and strings are compile-time constants, so javac copies their values
     * into each class that reads them. After a change, every class that uses one must be
     * recompiled, not just this one.
     */
    public static final String SELLER_PREFIX = "009";
    public static final String MOBILE_PREFIX = "086";
    /**
     * The limits are at most 9 images, 2000 characters of content and 200 characters of a comment,
     * each kept as a plain int.
     */
    public static final int MAX_IMAGE_COUNT = 9;
    public static final int MAX_PUBLISH_CONTENT_LENGTH = 2000;
    public static final int MAX_PUBLISH_COMMENT_LENGTH = 200;

    /**
     * Keys are plain strings, and most values are the lower-case form of the field name. Two
     * fields must never share a value, or they would address the same entry.
     */
    public static class Key {
        // 配置
        public static final String CONFIG = "CONFIG";
        // 登录
        public static final String LOGIN_MOBILE = "login_mobile";
        public static final String LOGIN_SMS_CODE = "login_sms_code";
        // 消息
        public static final String MESSAGE_TYPE = "message_type";
        // 个人信息
        public static final String MY_PROFILE_RESPONSE = "my_profile_response";
        // 文库
        public static final String LIBRARY_HOME_RESPONSE = "library_home_response";
        // 列表页
        public static final String GOODS_ALBUM_LIST = "goods_album_list";
        public static final String GOODS_LIST = "goods_list";
        public static final String PAGE_WHO = "page_who";
        // 图文列表页
        public static final String USER_COUNTER = "user_counter";
        public static final String PAGE_TYPE = "page_type";
        //个人页
        public static final String PROFILE_RELATE_TYPE = "profile_relate_type";
        public static final String PROFILE_PAGE_TYPE = "profile_page_type";
        public static final String PROFILE = "profile";
        public static final String PROFILE_WISH = "profile_wish";
        public static final String PROFILE_LIKE = "profile_like";
        public static final String PROFILE_POST = "profile_post";
        public static final String PROFILE_OWNED = "profile_owned";
        // 商品页
        public static final String GOODS = "goods";
        public static final String GOODS_FILTER = "goods_filter";
        public static final String PROFILE_GOODS_FILTER = "profile_goods_filter";
        public static final String GOODS_ID = "goods_id";
        // 详情页信息
        public static final String POST = "post";
        // 发布页
        public static final String SEARCH_TAB = "message_tab";
        public static final String PUBLISH_TOPIC = "publish_topic";
        public static final String IS_NEED_CRED_LOGIN = "is_need_cred_login";
        public static final String PUBLISH_LAYOUT_TYPE = "publish_layout_type";
        public static final String PUBLISH_IS_AUTO = "publish_is_auto";
        public static final String PUBLISH_SHAPE_LIST = "publish_shape_list"; // 形状 Uri
        public static final String PUBLISH_IMAGE_COUNT = "publish_image_count";
        public static final String PUBLISH_DRAFT = "publish_draft"; // 草稿
        public static final String PUBLISH_PREPARE_IMAGE_LIST = "publish_prepare_image_list"; // 创建时图片地址
        public static final String PUBLISH_UPLOADED_IMAGE_LIST = "publish_uploaded_image_list"; // 创建时图片地址
        public static final String PUBLISH_GOODS_LIST = "publish_goods_list";
        public static final String SELECTED_GOODS = "selected_goods";
        public static final String SELECTED_IMAGE_LIST = "selected_image_list";
        public static final String SELECTED_SHAPE = "selected_shape";
        public static final String SELECTED_TOPIC = "selected_topic";
        public static final String SELECTED_IMAGE_COVER_LAYOUT = "selected_image_cover_layout";
        // 其他
        public static final String FEED_DATA_LIST = "feed_data_list";
        public static final String FEED_RECOMMEND_USER_LIST = "feed_recommend_user_list";
        public static final String FEED_SCROLL_POSITION = "feed_scroll_position";
        public static final String MESSAGE_DATA_LIST = "message_data_list";
        public static final String PHOTO_RATIO = "photo_ratio";
        /**
         * These short generic keys (value, url, title, id, uid, name) carry no screen prefix, so a
         * store that mixes data from several places can hold only one entry per key.
         */
        public static final String VALUE = "value";
        public static final String NEED_REFRESH = "need_refresh";
        public static final String LOAD_MORE_STATUS = "load_more_status";
        public static final String URL = "url";
        public static final String TITLE = "title";
        public static final String TOPIC = "topic";
        public static final String ID = "id";
        public static final String POST_ID = "post_id";
        public static final String UID = "uid";
        public static final String NAME = "name";
        public static final String TOPIC_ID = "topic_id";
        public static final String PAGE_INDEX = "page_index";
        public static final String QUESTION_ID = "question_id";
        public static final String CURRENT_TAB = "current_tab";
        public static final String VERTICAL_ANIM = "vertical_anim";
    }

    /**
     * Unlike the other groups, these fields are neither final nor compile-time constants. Any code
     * may assign them, every reader sees the change, and they can't be used as switch case labels.
     */
    public static class Value {
        // 间距
        public static int INTERVAL_DP_1 = 1;
        public static int PROFILE_INTERVAL_DP = 2;
        public static int STAGGERED_INTERVAL = 10;
        public static int STAGGERED_LIBRARY_INTERVAL = 8;
        public static int STAGGERED_MARGIN = 15;
        // 列数
        public static int SPAN_COUNT_4 = 4;
        public static int SPAN_COUNT_3 = 3;
        public static int SPAN_COUNT_2 = 2;
        // 分页
        public static int PAGE_SIZE = 20;
        /**
         * Both page sizes are 20, but they are separate fields, so one can change without moving
         * the other.
         */
        public static int PAGE_SIZE_RECOMMEND = 20;
        // HTTPS
        public static String HTTPS_PREFIX = "https://";
        /**
         * Both prefixes include "://", so a host is appended directly, and a link can be
         * classified with startsWith against them.
         */
        public static String HTTP_PREFIX = "http://";
    }

    /**
     * This nested class hides java.net.URL by simple name inside Constants. It is distinct from
     * the Key.URL string.
     */
    public static class URL {
        /**
         * Test and online addresses of the same page sit side by side; nothing here selects
         * between them.
         */
        public static final String ATTENDANCE_TEST = "http://test.example/#/attendance";
        public static final String ATTENDANCE_ONLINE = "https://m.app.example/#/attendance";
        public static final String SERVICE_POLICY = "https://www.app.example/servicePolicy.html";
        public static final String PRIVCAY_POLICY = "https://www.app.example/privacyPolicy.html";
        public static final String THANKS = "https://m.app.example/#/thanks";
    }

    /**
     * SUCCESS is 0 and NONE is -1. Server status codes such as TOKEN_EXPIRE -4000 and
     * USER_NOT_EXISTS -2013 are negative, while the two account-closure codes 2028 and 2029 are
     * positive and both mark a closed account according to their comments.
     */
    public static class Code {
        public static final int NONE = -1;
        public static final int SUCCESS = 0;
        public static final int REQUEST_CODE_INSTALL_PACKAGES = 1001;
        public static final int TOKEN_EXPIRE = -4000;
        public static final int USER_NOT_EXISTS = -2013; // 用户不存在
        public static final int CLOSE_ACCOUNT_1 = 2028; // 账号注销
        public static final int CLOSE_ACCOUNT_2 = 2029; // 账号注销
        // 跳转
        public static final int GOODS_REQUEST_CODE = 1001; // 关联商品
        /**
         * Each result code is its request code plus one: goods 1001 and 1002, shape 1003 and 1004,
         * image picker 1005 and 1006, topic 1007 and 1008.
         */
        public static final int GOODS_RESULT_CODE = 1002;
        public static final int SHAPE_REQUEST_CODE = 1003; // 添加形状
        public static final int SHAPE_RESULT_CODE = 1004;
        public static final int IMAGE_PICKER_REQUEST_CODE = 1005; // 选择图片
        public static final int IMAGE_PICKER_RESULT_CODE = 1006;
        public static final int TOPIC_REQUEST_CODE = 1007; // 选择话题
        public static final int TOPIC_RESULT_CODE = 1008;
    }

    /**
     * This nested class hides java.lang.Error by simple name inside Constants, so write the full
     * name to reach the JDK type here.
     */
    public static class Error {
        public static final int NET_ERROR = -1;
    }

    /**
     * This nested class hides android.util.Log by simple name inside Constants. The prefix and
     * suffix frame log file names; the middle part is not fixed here.
     */
    public static class Log {
        public static final String LOG_PREFIX = "logs";
        public static final String LOG_SUFFIX = ".xlog";
    }

    @IntDef({LoginType.AUTO, LoginType.PLATFORM, LoginType.WE_CHAT, LoginType.QQ, LoginType.WEIBO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginType {
        int AUTO = 0;
        int PLATFORM = 1;
        int WE_CHAT = 2;
        int QQ = 3;
        int WEIBO = 4;
    }

    @IntDef({MessageType.ALL, MessageType.LIKE, MessageType.COMMENT, MessageType.NEW_FANS, MessageType.NOTIFY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType {
        // Message types are the even numbers 2 to 8, with ALL at 10, so they cannot serve as
        // 0-based list indices; map them explicitly.
        int ALL = 10;
        int LIKE = 2;
        int COMMENT = 4;
        int NEW_FANS = 6;
        int NOTIFY = 8;
    }

    @IntDef({SearchTabType.POST, SearchTabType.USER, SearchTabType.GOODS, SearchTabType.STORE, SearchTabType.TOPIC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchTabType {
        // Search tabs run from 10 to 14, so the int default 0 is never a valid tab.
        int POST = 10;
        int USER = 11;
        int GOODS = 12;
        int STORE = 13;
        int TOPIC = 14;
    }

    @IntDef({PageType.PAGE_HOME, PageType.PAGE_PUBLISH, PageType.PAGE_STARTUP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
        // Page types start at 1, so 0 names no page.
        int PAGE_HOME = 1;
        int PAGE_PUBLISH = 2;
        int PAGE_STARTUP = 3;
    }

    @IntDef({ShapePageType.PAGE_SHAPE_RESULT, ShapePageType.PAGE_NEWEST, ShapePageType.PAGE_NEWEST_MAX})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShapePageType {
        int PAGE_SHAPE_RESULT = 0;
        int PAGE_NEWEST = 1;
        int PAGE_NEWEST_MAX = 2;
    }

    @IntDef({RelationType.FOLLOW, RelationType.FANS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelationType {
        int FOLLOW = 0;
        int FANS = 1;
    }

    @IntDef({SalePlatform.TAOBAO, SalePlatform.WEIBO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SalePlatform {
        int TAOBAO = 1;
        int WEIBO = 2;
    }

    @IntDef({SearchType.HOME, SearchType.GOODS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchType {
        int HOME = 0;
        int GOODS = 1;
    }

    @IntDef({CommentType.POST_COMMENT, CommentType.GOODS_COMMENT, CommentType.QUESTION_COMMENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentType {
        // Values 0, 2 and 5 equal EntityType POST, GOODS and QUESTION. Renumbering either side
        // ends that match.
        int POST_COMMENT = 0;
        int GOODS_COMMENT = 2;
        int QUESTION_COMMENT = 5;
    }

    @IntDef({EntityType.POST, EntityType.COMMENT, EntityType.GOODS, EntityType.USER, EntityType.GOODS_LIST, EntityType.QUESTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EntityType {
        int POST = 0;
        int COMMENT = 1;
        int GOODS = 2;
        int USER = 3;
        int GOODS_LIST = 4;
        int QUESTION = 5;
    }

    @IntDef({SharePlatform.COPY, SharePlatform.WEIBO, SharePlatform.WE_CHAT, SharePlatform.WE_CHAT_MOMENT, SharePlatform.QQ, SharePlatform.Q_ZONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SharePlatform {
        // Numbers do not follow declaration order: QQ is 3 and WE_CHAT_MOMENT is 4, so never
        // derive a value from its position in the list.
        int COPY = 0;
        int WEIBO = 1;
        int WE_CHAT = 2;
        int WE_CHAT_MOMENT = 4;
        int QQ = 3;
        int Q_ZONE = 5;
    }

    @IntDef({ShowType.H5, ShowType.POSTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
        int H5 = 0;
        int POSTER = 1;
    }

    @IntDef({ActionType.LIKE, ActionType.OWNED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
        // ActionType.OWNED is 1 while RelateType.OWNED is 3, so the two sets are not
        // interchangeable even where names match.
        int LIKE = 0;
        int OWNED = 1;
    }

    @IntDef({RelateType.POST, RelateType.LIKED, RelateType.WANTED, RelateType.OWNED, RelateType.PUBLISHED, RelateType.COLLECTION, RelateType.QUESTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelateType {
        int POST = 0;
        int LIKED = 1;
        int WANTED = 2;
        int OWNED = 3;
        int PUBLISHED = 4;
        int COLLECTION = 5;
        int QUESTION = 6;
    }

    @IntDef({UserType.GUEST, UserType.GENERAL, UserType.SALE, UserType.OFFICIAL, UserType.OPERATION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserType {
        // GUEST is -1 and the other account types start at 1, so 0 is not a listed user type.
        int GUEST = -1;
        int GENERAL = 1;
        int SALE = 2;
        int OFFICIAL = 3;
        int OPERATION = 4;
    }

    // 推荐类型
    @IntDef({RecommendType.NORMAL, RecommendType.HOT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecommendType {
        int NORMAL = 1;
        int HOT = 2;
    }

    @IntDef({LayoutType.LAYOUT_4_3, LayoutType.LAYOUT_1_1, LayoutType.LAYOUT_NONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutType {
        // LAYOUT_NONE is 0, the default for an int field, so an unassigned layout field reads as
        // no layout.
        int LAYOUT_NONE = 0;
        int LAYOUT_1_1 = 1;
        int LAYOUT_4_3 = 2;
    }

    @IntDef({OssType.AVATAR_PATH, OssType.MEDIA_PATH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OssType {
        int AVATAR_PATH = 1;
        int MEDIA_PATH = 2;
    }

    @IntDef({ResourceType.FACE, ResourceType.IMAGE, ResourceType.VIDEO, ResourceType.MUSIC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResourceType {
        int FACE = 1; // face 照片
        int IMAGE = 2; // 封面图
        int VIDEO = 3; // 视频
        int MUSIC = 4; // 音乐
    }

    @IntDef({AnimStatus.EXPAND, AnimStatus.COLLAPSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnimStatus {
        // EXPAND is 0, so an unassigned int status field reads as expanded.
        int EXPAND = 0; // 增大
        int COLLAPSE = 1; // 缩小
    }
}
