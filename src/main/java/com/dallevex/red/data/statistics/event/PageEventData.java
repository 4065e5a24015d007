/*
 * Maps page class names to page-view event ids and builds TrackData when a page is shown.
 * registerEvent(), run from the base constructor on first getInstance(), fills a static HashMap
 * from simple class names; one of the entries is an activity rather than a fragment.
 * getTrackData() looks up the id and adds properties from BusinessPageTrackLogic only when the
 * named page is the fragment currently showing.
 */
package com.dallevex.red.data.statistics.event;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dallevex.red.data.statistics.business.BusinessPageTrackLogic;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.home.shapes.ShapeRelateFragment;
import com.dallevex.red.ui.home.tips.list.TipsListFragment;
import com.dallevex.red.ui.home.users.RecommendUserFragment;
import com.dallevex.red.ui.library.LibraryFragment;
import com.dallevex.red.ui.library.detail.LibraryDetailFragment;
import com.dallevex.red.ui.picker.CapturePhotoFragment;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.ui.post.PostFragment;
import com.dallevex.red.ui.publish.PublishFragment;
import com.dallevex.red.ui.publish.goods.GoodsFragment;
import com.dallevex.red.ui.publish.shape.ShapeFragment;
import com.dallevex.red.ui.publish.topic.TopicPublishFragment;
import com.dallevex.red.ui.topic.TopicFragment;

import java.util.HashMap;
import java.util.Map;

public class PageEventData extends BaseStatisticsEventData {

    /**
     * Simple class name to event id; one id per page, so registering the same name again replaces
     * the earlier id.
     */
    public static final Map<String, String> PAGE_EVENT_MAP = new HashMap<>();

    private static class SingletonHolder {
        public static final PageEventData INSTANCE = new PageEventData();
    }

    private PageEventData() {
    }

    public static PageEventData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void registerEvent() {
        register(BaseStatisticsEventData.getClassName(RecommendTabFragment.class), "sys/pageshow/recommend");
        register(BaseStatisticsEventData.getClassName(FollowTabFragment.class), "sys/pageshow/follow");
        register(BaseStatisticsEventData.getClassName(RecommendUserFragment.class), "sys/pageshow/recusr");
        register(BaseStatisticsEventData.getClassName(TipsListFragment.class), "sys/pageshow/rec4u");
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

    }

    @Override
    public void clear() {
        PAGE_EVENT_MAP.clear();
    }

    /**
     * Keys must be simple class names, matching what getClassName produces for the page looked up
     * later.
     */
    private void register(String pageName, String eventId) {
        PAGE_EVENT_MAP.put(pageName, eventId);
    }

    /**
     * Returns null for an unknown page. Example: asking for LibraryFragment while PostFragment is
     * showing gives "sys/pageshow/library" with a null prop, because the property map is built
     * only for the current fragment.
     */
    public TrackData getTrackData(String pageName) {
        String eventId = PAGE_EVENT_MAP.get(pageName);
        if (TextUtils.isEmpty(eventId)) {
            return null;
        }
        TrackData trackData = new TrackData(eventId);
        // The cast assumes the current activity is a BaseActivity; a null activity just skips the
        // properties.
        BaseActivity baseActivity = (BaseActivity) ActivityLifecycle.getInstance().getCurrentActivity();
        if (baseActivity != null) {
            Fragment fragment = baseActivity.getFragment();
            if (fragment != null) {
                if (pageName.equals(BaseStatisticsEventData.getClassName(fragment.getClass()))) {
                    Map<String, String> propMap = BusinessPageTrackLogic.getPropMap(pageName, fragment);
                    trackData.setProp(propMap);
                }
            }
        }
        return trackData;
    }
}
