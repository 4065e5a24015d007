/*
 * Reports which RecyclerView items were on screen once scrolling stops, as TrackData passed to a
 * caller-supplied listener. registerEvent(), run by the base constructor when the singleton is
 * first created, fills a static SparseArray that maps item types to per-page models. After
 * getViewShownEventId() attaches a scroll listener, each idle state walks the visible positions,
 * looks up each item's type, matches the current fragment's class name, and dispatches to a
 * page-specific builder for the property map. The tips builder rewrites the event id stored on the
 * shared model itself.
 */
package com.dallevex.red.data.statistics.event;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.data.model.TipsConfiguration;
import com.dallevex.red.data.statistics.StatisticsModel;
import com.dallevex.red.data.statistics.business.BusinessItemShownLogic;
import com.dallevex.red.data.statistics.utils.ViewUtils;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.home.shapes.ShapeRelateFragment;
import com.dallevex.red.ui.library.LibraryFragment;
import com.dallevex.red.ui.library.detail.LibraryDetailFragment;
import com.dallevex.red.ui.topic.TopicFragment;
import com.dallevex.red.utils.SchemeParser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemShownEventData extends BaseStatisticsEventData {

    private static class SingletonHolder {
        public static final ItemShownEventData INSTANCE = new ItemShownEventData();
    }

    public static ItemShownEventData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Keyed by item type taken from RedPost or RedGoods; one type can map to several pages, such
     * as the staggered type across four fragments.
     */
    public static final SparseArray<List<StatisticsModel>> VIEW_SHOWN_EVENT_MAP = new SparseArray<>();

    /**
     * Overwritten on every getViewShownEventId() call, so it refers only to the most recently
     * attached RecyclerView.
     */
    public WeakReference<RecyclerView> mRefRv;

    private ItemShownEventData() {

    }

    /**
     * Called from the base constructor when the holder builds INSTANCE, so these entries exist
     * before getInstance() returns.
     */
    @Override
    public void registerEvent() {
        register(RedPost.ItemType.TYPE_COMMENT, LibraryDetailFragment.class, "sys/pageshow/comment/goodsdetail");
        register(RedPost.ItemType.TYPE_TIPS, RecommendTabFragment.class, "sys/pageshow/tips/recommend");
        register(101, LibraryFragment.class, "sys/pageshow/list-goodslists/library");
        register(102, LibraryFragment.class, "sys/itemshow/goods");
        register(RedPost.ItemType.TYPE_BIG_IMAGE, RecommendTabFragment.class, "sys/itemshow/post");
        register(RedPost.ItemType.TYPE_BIG_IMAGE, FollowTabFragment.class, "sys/itemshow/post");
        register(RedPost.ItemType.TYPE_STAGGERED, FollowTabFragment.class, "sys/itemshow/minipost");
        register(RedPost.ItemType.TYPE_STAGGERED, LibraryDetailFragment.class, "sys/itemshow/minipost");
        register(RedPost.ItemType.TYPE_STAGGERED, TopicFragment.class, "sys/itemshow/minipost");
        register(RedPost.ItemType.TYPE_STAGGERED, ShapeRelateFragment.class, "sys/itemshow/minipost");

    }

    @Override
    public void clear() {
        VIEW_SHOWN_EVENT_MAP.clear();
    }

    /**
     * Only attaches a scroll listener and returns nothing; events reach the listener later. Each
     * call adds another listener, and items on screen before the first scroll are not reported.
     */
    public void getViewShownEventId(RecyclerView recyclerView, OnViewShownListener listener) {
        mRefRv = new WeakReference<>(recyclerView);
        RecyclerView rv = mRefRv.get();
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so reporting happens only after
                // scrolling settles.
                if (newState == 0) {
                    RedLog.d("onScrollStateChanged IDLE");
                    parseAdapter(rv, listener);
                }
            }
        });
    }

    private void parseAdapter(RecyclerView recyclerView, OnViewShownListener listener) {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        // The loop below treats inRange[1] as exclusive: a range of {3, 7} reports positions 3 to
        // 6.
        int[] inRange = ViewUtils.findRecyclerViewVisibleRange(recyclerView.getLayoutManager());
        if (inRange == null || inRange.length < 2) {
            return;
        }
        int start = inRange[0];
        int end = inRange[1];
        for (int i = start; i < end; i++) {
            // Assumes the adapter is a BaseQuickAdapter; its data list is what gets indexed by
            // position.
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            sendListener(listener, i, adapter);
        }
    }

    /**
     * Exits silently when the item type is unregistered, the page name is empty, no model names
     * this page, or the listener is null.
     */
    private void sendListener(OnViewShownListener listener, int position, BaseQuickAdapter adapter) {
        List<StatisticsModel> statisticsModelList = getStatisticsModels(position, adapter);
        String fragmentName = getPageName();
        if (statisticsModelList == null || TextUtils.isEmpty(fragmentName)) {
            return;
        }

        StatisticsModel statisticsModel = null;
        for (StatisticsModel model : statisticsModelList) {
            if (model.getPage().equals(fragmentName)) {
                statisticsModel = model;
                break;
            }
        }

        if (statisticsModel == null) {
            return;
        }

        if (listener == null) {
            return;
        }

        // On the recommend tab, tips items produce one event per tip, big-image items get the post
        // map, and other types produce nothing.
        if (fragmentName.equals(BaseStatisticsEventData.getClassName(RecommendTabFragment.class))) {
            RedPost redItem = (RedPost) adapter.getData().get(position);
            if (redItem.getItemType() == RedPost.ItemType.TYPE_TIPS) {
                sendHomeTipsEvent(listener, redItem, fragmentName, statisticsModel);
                return;
            }
            if (redItem.getItemType() == RedPost.ItemType.TYPE_BIG_IMAGE) {
                sendHomePostEvent(listener, redItem, fragmentName, statisticsModel);
            }
            return;
        }
        // On the follow tab, anything that is not big-image is reported with the mini-post map.
        if (fragmentName.equals(BaseStatisticsEventData.getClassName(FollowTabFragment.class))) {
            RedPost redItem = (RedPost) adapter.getData().get(position);
            if (redItem.getItemType() == RedPost.ItemType.TYPE_BIG_IMAGE) {
                sendHomePostEvent(listener, redItem, fragmentName, statisticsModel);
                return;
            }
            sendMiniPostEvent(listener, redItem, fragmentName, statisticsModel);
            return;
        }
        // On the goods detail page, staggered items get the mini-post map; other registered types,
        // such as comments, send only the event id.
        if (fragmentName.equals(BaseStatisticsEventData.getClassName(LibraryDetailFragment.class))) {
            RedPost redItem = (RedPost) adapter.getData().get(position);
            if (redItem.getItemType() == RedPost.ItemType.TYPE_STAGGERED) {
                sendMiniPostEvent(listener, redItem, fragmentName, statisticsModel);
                return;
            }
            listener.onShown(fragmentName, new TrackData(statisticsModel.getEventId()));
            return;
        }
        if (fragmentName.equals(BaseStatisticsEventData.getClassName(TopicFragment.class))) {
            RedPost redItem = (RedPost) adapter.getData().get(position);
            sendMiniPostEvent(listener, redItem, fragmentName, statisticsModel);
            return;
        }
        // The library page delegates its property building, and the call to the listener, to
        // BusinessItemShownLogic.
        if (fragmentName.equals(BaseStatisticsEventData.getClassName(LibraryFragment.class))) {
            BusinessItemShownLogic.sendLibraryPageMap(listener, position, adapter, fragmentName, statisticsModel);
            return;
        }
        // Any other registered page, such as ShapeRelateFragment, receives the event id with no
        // properties.
        listener.onShown(fragmentName, new TrackData(statisticsModel.getEventId()));

    }

    private void sendMiniPostEvent(OnViewShownListener listener, RedPost redItem, String fragmentName, StatisticsModel statisticsModel) {
        Map<String, String> propMap = BusinessItemShownLogic.getMiniPostMap(redItem, fragmentName, getFragment());
        listener.onShown(fragmentName, new TrackData(statisticsModel.getEventId(), propMap));
    }

    private void sendHomePostEvent(OnViewShownListener listener, RedPost redItem, String fragmentName, StatisticsModel statisticsModel) {
        Map<String, String> propMap = BusinessItemShownLogic.getBigPostMap(redItem, fragmentName);
        listener.onShown(fragmentName, new TrackData(statisticsModel.getEventId(), propMap));
    }

    /**
     * Fires one onShown per tip configuration. Because setEventId changes the model stored in
     * VIEW_SHOWN_EVENT_MAP, the event id left on that model is the one set for the last tip
     * processed.
     */
    private void sendHomeTipsEvent(OnViewShownListener listener, RedPost redItem, String fragmentName, StatisticsModel statisticsModel) {
        List<TipsConfiguration> tipsConfigurations = redItem.getTipsConfigurations();
        for (TipsConfiguration tips : tipsConfigurations) {
            RedLog.d("tips id:" + tips.getUrl());
            Intent intent = SchemeParser.getInstance().parseIntent(tips.getUrl());
            if (intent != null) {
                // A URL that parses but carries no topic_id extra reports topicid as "0".
                long topicId = intent.getLongExtra("topic_id", 0);
                Map<String, String> propMap = new HashMap<>();
                propMap.put("topicid", String.valueOf(topicId));
                statisticsModel.setEventId("sys/pageshow/topic/recommend");
                listener.onShown(fragmentName, new TrackData(statisticsModel.getEventId(), propMap));
            } else {
                statisticsModel.setEventId("sys/pageshow/tips/recommend");
                listener.onShown(fragmentName, new TrackData(statisticsModel.getEventId()));
            }
        }
    }

    /**
     * Returns an empty string when there is no current activity or it is not a BaseActivity, which
     * makes sendListener stop.
     */
    @NonNull
    private String getPageName() {
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        if (activity != null && activity instanceof BaseActivity) {
            Fragment fragment = ((BaseActivity) activity).getFragment();
            return getClassName(fragment.getClass());
        }

        return "";
    }

    /**
     * Returns null when the data is empty or the position is past its end. Items that are neither
     * RedPost nor RedGoods fall back to type 0.
     */
    private List<StatisticsModel> getStatisticsModels(int position, BaseQuickAdapter adapter) {
        List<StatisticsModel> statisticsModelList = null;
        if (adapter.getData().size() > 0 && position < adapter.getData().size()) {
            Object item = adapter.getData().get(position);
            int itemType = 0;
            if (item instanceof RedPost) {
                itemType = ((RedPost) item).getItemType();
            } else if (item instanceof RedGoods) {
                itemType = ((RedGoods) item).getItemType();
            }
            statisticsModelList = VIEW_SHOWN_EVENT_MAP.get(itemType);
        }
        return statisticsModelList;
    }

    /**
     * Appends without checking for duplicates; the model keeps the item type as well as the page
     * name and event id.
     */
    public void register(int itemType, Class page, String eventId) {
        List<StatisticsModel> statisticsModelList = VIEW_SHOWN_EVENT_MAP.get(itemType);
        if (statisticsModelList == null) {
            statisticsModelList = new ArrayList<>();
            VIEW_SHOWN_EVENT_MAP.put(itemType, statisticsModelList);
        }
        String pageName = BaseStatisticsEventData.getClassName(page);
        StatisticsModel statisticsModel = new StatisticsModel(itemType, pageName, eventId);
        statisticsModelList.add(statisticsModel);
    }


    /**
     * pageId receives the fragment's simple class name, not an event id.
     */
    public interface OnViewShownListener {
        void onShown(String pageId, TrackData trackData);
    }
}
