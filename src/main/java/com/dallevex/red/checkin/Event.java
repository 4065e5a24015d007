/*
 * Base for check-in statistics events. An instance carries an id, description, label, prop and a
 * StatisticsContent map of parameters, filled through putParam and the null-skipping setters;
 * flush sends it. Every report goes through reportEvent, which first stamps the current user id
 * into the map and logs it, then hands everything to StatisticsReporter. createEvent builds plain
 * instances for a fixed set of ids, while subclasses override flush to batch their own payloads
 * into fresh maps. The constants name event ids, parameter keys and their values, page types and
 * cref labels used across this package.
 */
package com.dallevex.red.checkin;

import android.util.Log;

import com.dallevex.statistics.StatisticsReporter;
import com.dallevex.statistics.data.StatisticsContent;
import com.dallevex.user.session.UserSession;
import com.dallevex.red.util.ContextUtils;

public class Event {

    /**
     * Parameter keys written into a statistics map. EXTRA_KEY carries the JSON payload of the
     * batching subclasses, and USER_ID_KEY is filled automatically before every report.
     */
    static final String CREF_KEY = "cref";
    static final String TRACE_ID_KEY = "traceid";
    static final String CID_KEY = "cid";
    static final String EXTRA_KEY = "extra";
    static final String USER_ID_KEY = "userid";

    // 事件
    static final String AGREE_EVENT = "agree";
    static final String SHARE_EVENT = "share";
    static final String CHAT_EVENT = "chatalk";
    static final String FOLLOW_EVENT = "follow";
    static final String FOLLOW_CANCEL_EVENT = "follow_cancel";
    static final String LOCATION_EVENT = "location";
    static final String LOGIN_EVENT = "login";
    static final String PAGE_VIEW_PAGE_EVENT = "pageview/page";
    /**
     * This id and the three below have no createEvent case. click/position and view_timelenth are
     * sent directly through reportEvent by ClickEvent and PlayEvent.
     */
    static final String PAGE_VIEW_POSITION_EVENT = "pageview/position";
    static final String VALID_VIEW_EVENT = "valid_view";
    static final String VIEW_TIME_EVENT = "view_timelenth";
    static final String CLICK_POSITION_EVENT = "click/position";
    static final String CLICK_LIST_LABEL_EVENT = "click/list/label";
    static final String APP_LIST_EVENT = "applist";

    // share event
    static final String SHARE_PLATFORM_EVENT = "shareplatform";

    // share event extra
    static final String SHARE_ID_KEY = "shareid";

    // share platform values
    public static final String WEIXIN = "weixin";
    public static final String QQ = "qq";
    public static final String WEIBO = "weibo";

    // share id extra
    public static final String TOPIC_HOT = "topic_hot";
    public static final String MY_LIGHTED = "my_lighted";
    public static final String HOT_TREND = "hot_trend";

    protected static final String TAG = "checkin";

    /**
     * Constant switch for logStatistics; while it is true, every prepared report dumps its full
     * content to the debug log.
     */
    protected static final boolean ENABLED = true;

    static final String TYPE_KEY = "type";
    static final String AIM_ID_KEY = "aim_id";

    static final String USER_KEY = "user";
    static final String TOPIC_KEY = "topic";

    // login type values
    static final String ACCESS_TYPE_KEY = "access_type";
    public static final String WEIXIN_LOGIN = "weixin";
    public static final String QQ_LOGIN = "qq";
    public static final String WEIBO_LOGIN = "weibo";
    public static final String ACCOUNT_LOGIN = "account";
    public static final String FAST_LOGIN = "fast";
    static final String LOGIN_TYPE_KEY = "login_type";
    // gender values
    static final String GENDER_KEY = "gender";
    public static final String UNKNOWN_GENDER = "unknown";
    public static final String MALE = "male";
    public static final String FEMALE = "female";

    public static final String LABEL = "label";

    // location
    static final String LOCATION_KEY = "location";
    static final String PROVINCE_KEY = "province";
    static final String CITY_KEY = "city";

    // browse page
    static final String PAGE_TYPE_KEY = "page_type";
    // 推荐首页
    public static final String RECOMMEND_PAGE = "recommend";
    // 动态频道
    public static final String TREND_PAGE = "trend";
    // 发现页
    public static final String DISCOVERY_PAGE = "discovery";
    // 个人中心页
    public static final String PERSONAL_PAGE = "personal";
    // 发布页
    public static final String PUBLISH_PAGE = "publish";
    // 话题最新
    public static final String TOPIC_NEW_PAGE = "topic_new";

    // app list
    static final String APP_LIST_TIME_KEY = "key_app_list_time";
    // 用户地理位置
    static final String LOCATION_TIME_KEY = "key_location_time";

    // sp 名称
    static final String SP_CHECKIN = "sp_checkin";

    /**
     * PlayEvent.flush drops durations below MIN_PLAY_MILLIS and also files those at or above
     * MAX_BROWSE_MILLIS in its long list. For example, 800 ms is dropped, 3000 ms is reported, and
     * 6000 ms is reported and counted as long.
     */
    static final long MIN_PLAY_MILLIS = 1000;   // 有效播放和有效浏览的最短时间(1s)
    static final long MAX_BROWSE_MILLIS = 5000;   // 有效浏览的最长时间(5s)

    // 支持的 cref 名称
    public static final String CREF_BACKGROUND = "后台";
    public static final String CREF_HOME = "主页";
    public static final String CREF_RECOMMEND = "推荐";
    public static final String CREF_TREND = "动态";
    public static final String CREF_TREND_DETAIL = "动态详情";
    public static final String CREF_PUBLISH = "发布";
    public static final String CREF_DISCOVERY = "发现";
    public static final String CREF_PERSONAL_CENTER = "个人中心";
    public static final String CREF_PERSONAL_PAGE = "个人主页";
    public static final String CREF_MESSAGE_CENTER = "消息中心";
    public static final String CREF_MESSAGE_DETAIL = "消息详情";
    public static final String CREF_TIE_LIST = "帖子列表";
    public static final String CREF_TIE_DETAIL = "帖子详情";
    public static final String CREF_TOPIC_LIST = "话题列表";
    public static final String CREF_TOPIC_DETAIL = "话题详情";
    public static final String CREF_VIDEO = "视频";
    public static final String CREF_AUDIO = "音频";
    public static final String CREF_RECOMMEND_TIE_LIST = "推荐-帖子列表";
    public static final String CREF_TREND_TIE_LIST = "动态-帖子列表";
    public static final String CREF_TREND_DETAIL_TIE_LIST = "动态详情-帖子列表";
    public static final String CREF_MESSAGE_DETAIL_TIE_LIST = "消息详情-帖子列表";
    public static final String CREF_TIE_DETAIL_TIE_LIST = "帖子详情-帖子列表";
    public static final String CREF_PERSONAL_PAGE_TIE_LIST = "个人主页-帖子列表";
    public static final String CREF_TOPIC_DETAIL_TIE_LIST_HOT = "话题详情-帖子列表热门";
    public static final String CREF_TOPIC_DETAIL_TIE_LIST_NEW = "话题详情-帖子列表最新";
    public static final String CREF_MY_AGREED = "我点赞过的";
    public static final String CREF_HOT_TREND = "热门动态";

    private static final String SEPARATOR = "-";

    /**
     * Adds to this instance's own statistics map, which report() sends. ClickEvent and PlayEvent
     * flushes build new maps, so params set here do not reach their reports.
     */
    void putParam(String key, String value) {
        this.statistics.put(key, value);
    }

    /**
     * The three setters ignore null, so no put happens and any earlier value for the key stays as
     * it was.
     */
    void setCid(String cid) {
        if (cid != null) {
            this.statistics.put(CID_KEY, cid);
        }
    }

    void setCref(String cref) {
        if (cref != null)
            this.statistics.put(CREF_KEY, cref);
    }

    void setTraceId(String traceId) {
        if (traceId != null)
            this.statistics.put(TRACE_ID_KEY, traceId);
    }

    /**
     * PlayEvent treats END_FLUSH as final and closes plays that are still active, while TICK_FLUSH
     * leaves them open. ClickEvent and the base flush ignore the type.
     */
    public enum FlushType {
        TICK_FLUSH, END_FLUSH
    }

    /**
     * The default flush ignores the type, sends this event's own map and returns true. ClickEvent
     * and PlayEvent return false from every path.
     */
    public boolean flush(FlushType type) {
        report();
        return true;
    }

    void report() {
        reportEvent(eventId, eventDesc, eventLabel, eventProp, statistics);
    }

    /**
     * Every path to StatisticsReporter passes through here, so the user id stamping in
     * prepareReport applies to direct and batched reports alike.
     */
    void reportEvent(String eventId, String eventDesc, String eventLabel, String eventProp, StatisticsContent statistics) {
        prepareReport(eventId, statistics);
        StatisticsReporter.report(eventId, eventDesc, eventLabel, eventProp, statistics);
    }

    void prepareReport(String eventId, StatisticsContent statistics) {
        // The user id is read from UserSession again at each report, so the value sent is the one
        // current at send time. It is written as a decimal string.
        statistics.put(USER_ID_KEY, String.valueOf(UserSession.getUserId(ContextUtils.getContext()).longValue()));
        Log.d(TAG, "will report event id:" + eventId + ", userId:" + statistics.get(USER_ID_KEY));
        logStatistics(statistics);
    }

    private void logStatistics(StatisticsContent content) {
        if (ENABLED) {
            Log.d(TAG, "sc:" + content.getContent());
        }
    }

    @Override
    public String toString() {
        return "Event {" + "id:" + eventId + ", desc:" + eventDesc + ", label:" + eventLabel + ", prop:" + eventProp + "}";
    }

    /**
     * Mutable per-instance map filled by the setters and sent by report(). It is not cleared after
     * sending, so a second flush resends the same params with a freshly stamped user id.
     */
    public StatisticsContent statistics = new StatisticsContent();

    public String eventId;

    public String eventDesc;

    public String eventLabel;

    public String eventProp;

    /**
     * Returns a plain Event with description and label set for ten known ids, leaving eventProp
     * null. Any other id yields null, and a null id throws NullPointerException from the string
     * switch.
     */
    static Event createEvent(String eventId) {
        Event event = null;
        switch (eventId) {
            case PAGE_VIEW_PAGE_EVENT:
                event = new Event();
                event.eventId = eventId;
                event.eventDesc = "页面浏览";
                event.eventLabel = "页面浏览";
                break;
            case CLICK_LIST_LABEL_EVENT:
                event = new Event();
                event.eventId = eventId;
                event.eventDesc = "点击页面标签";
                event.eventLabel = "点击页面标签";
                break;
            case AGREE_EVENT:
                event = new Event();
                event.eventId = eventId;
                event.eventDesc = "点赞";
                event.eventLabel = "点赞";
                break;
            case SHARE_EVENT:
                event = new Event();
                event.eventId = eventId;
                event.eventDesc = "分享";
                event.eventLabel = "分享";
                break;
            case CHAT_EVENT:
                event = new Event();
                event.eventId = eventId;
                event.eventDesc = "评论";
                event.eventLabel = "评论";
                break;
            case FOLLOW_EVENT:
                event = new Event();
                event.eventId = eventId;
                event.eventDesc = "关注";
                event.eventLabel = "关注";
                break;
            case FOLLOW_CANCEL_EVENT:
                event = new Event();
                event.eventId = eventId;
                event.eventDesc = "取消关注";
                event.eventLabel = "取消关注";
                break;
            case LOCATION_EVENT:
                event = new Event();
                event.eventId = eventId;
                event.eventDesc = "用户地理位置";
                event.eventLabel = "用户地理位置";
                break;
            case LOGIN_EVENT:
                event = new Event();
                event.eventId = eventId;
                event.eventDesc = "用户登录";
                event.eventLabel = "用户登录";
                break;
            case APP_LIST_EVENT:
                event = new Event();
                event.eventId = eventId;
                event.eventDesc = "用户手机应用列表";
                event.eventLabel = "用户手机应用列表";
                break;
        }
        return event;
    }
}
