/*
 * Maps page class names to page-show event ids and builds the TrackData for a page when it is
 * shown. registerEvent fills the static PAGE_EVENT_MAP through register, and getTrackData reads
 * it. When the named page is the current fragment, getTrackData also lets BusinessPageTrackLogic
 * add properties and replace the id. clear empties the map, and a single instance is shared
 * through a lazily created singleton.
 */
package com.dallevex.red.aop.statistics.event;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dallevex.red.aop.statistics.business.BusinessPageTrackLogic;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.home.review.GoodsReviewFragment;
import com.dallevex.red.ui.home.shapes.ShapeRelateFragment;
import com.dallevex.red.ui.home.tips.list.TipsListFragment;
import com.dallevex.red.ui.home.users.RecommendUserFragment;
import com.dallevex.red.ui.library.LibraryFragment;
import com.dallevex.red.ui.library.detail.LibraryDetailFragment;
import com.dallevex.red.ui.library.shape.ShapeResultFragment;
import com.dallevex.red.ui.picker.CapturePhotoFragment;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.ui.post.PostFragment;
import com.dallevex.red.ui.publish.PublishFragment;
import com.dallevex.red.ui.publish.goods.GoodsFragment;
import com.dallevex.red.ui.publish.shape.ShapeFragment;
import com.dallevex.red.ui.publish.topic.TopicPublishFragment;
import com.dallevex.red.ui.topic.TopicFragment;
import com.dallevex.red.ui.topic.TopicListFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面层级耗时所需相关数据
 */

public class PageEventData extends BaseStatisticsEventData {

    /**
     * 页面
     * Key：页面名称  Value：eventId
     */

    public static final Map<String, String> PAGE_EVENT_MAP = new HashMap<>();

    public static PageEventData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A later registration for the same page name replaces the earlier id.
     */
    private void register(String page, String eventId) {
        PAGE_EVENT_MAP.put(page, eventId);
    }

    @Override
    public void clear() {
        // The map is static, so this empties it for every caller; getTrackData then returns null
        // until registerEvent runs again.
        PAGE_EVENT_MAP.clear();
    }

    /**
     * Returns null when the page has no registered id, including for a null className. Otherwise
     * the result carries an id, and properties are added only when the current fragment's class
     * name equals className; any other page gets the registered id alone.
     */
    public TrackData getTrackData(String className) {
        String eventId = PAGE_EVENT_MAP.get(className);
        if (!TextUtils.isEmpty(eventId)) {
            TrackData trackData = new TrackData(eventId);
            Fragment fragment = getFragment();
            if (fragment != null) {
                // Ensures properties are read from the fragment that the page name describes.
                if (className.equals(getClassName(fragment.getClass()))) {
                    Map<String, String> propMap = BusinessPageTrackLogic.getPropMap(className, fragment);
                    trackData.setProp(propMap);
                    String id = BusinessPageTrackLogic.getEventId(className, fragment);
                    // A non-empty id from the business logic replaces the registered one, so the
                    // registered value is only a fallback; an empty id keeps it.
                    if (!TextUtils.isEmpty(id)) {
                        trackData.setEventId(id);
                    }
                }
            }
            return trackData;
        } else {
            return null;
        }
    }

    /**
     * Keys are built with getClassName, the same form getTrackData compares against the current
     * fragment's class.
     */
    @Override
    public void registerEvent() {
        // 帖子首页推荐Tab
        register(BaseStatisticsEventData.getClassName(RecommendTabFragment.class), "sys/pageshow/recommend");
        // 帖子首页关注Tab
        register(BaseStatisticsEventData.getClassName(FollowTabFragment.class), "sys/pageshow/follow");
        // 推荐用户列表
        register(BaseStatisticsEventData.getClassName(RecommendUserFragment.class), "sys/pageshow/recusr");
        // 首页教程项目Tab
        register(BaseStatisticsEventData.getClassName(TipsListFragment.class), "sys/pageshow/tipspage");
        // 帖子首页话题Tab
        register(BaseStatisticsEventData.getClassName(TopicListFragment.class), "sys/pageshow/topicpage");
        register(BaseStatisticsEventData.getClassName(CapturePhotoFragment.class), "sys/pageshow/shot");
        register(BaseStatisticsEventData.getClassName(PickerActivity.class), "sys/pageshow/album");
        register(BaseStatisticsEventData.getClassName(PublishFragment.class), "sys/pageshow/postpreview");
        register(BaseStatisticsEventData.getClassName(ShapeFragment.class), "sys/pageshow/addshape");
        register(BaseStatisticsEventData.getClassName(GoodsFragment.class), "sys/pageshow/addgoods");
        register(BaseStatisticsEventData.getClassName(TopicPublishFragment.class), "sys/pageshow/addtopic");
        register(BaseStatisticsEventData.getClassName(LibraryFragment.class), "sys/pageshow/library");
        register(BaseStatisticsEventData.getClassName(PostFragment.class), "sys/pageshow/postlandingpage");
        register(BaseStatisticsEventData.getClassName(TopicFragment.class), "sys/pageshow/topiclandingpage");
        register(BaseStatisticsEventData.getClassName(ShapeRelateFragment.class), "sys/pageshow/shapelandingpage");
        register(BaseStatisticsEventData.getClassName(LibraryDetailFragment.class), "sys/pageshow/goodsdetail");
        // For this page, a non-empty id from BusinessPageTrackLogic.getEventId takes the place of
        // the registered string whenever it is the current fragment.
        register(BaseStatisticsEventData.getClassName(ShapeResultFragment.class), "\u52a8\u6001\u83b7\u53d6");
        register(BaseStatisticsEventData.getClassName(GoodsReviewFragment.class),
                "sys/pageshow/guidepage");
    }

    private PageEventData() {
    }

    private static class SingletonHolder {
        public static final PageEventData INSTANCE = new PageEventData();
    }
}
