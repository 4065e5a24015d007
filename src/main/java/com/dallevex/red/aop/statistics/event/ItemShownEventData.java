/*
 * Reports item impressions for RecyclerView lists. Once a list stops scrolling, each visible
 * adapter position is mapped from its item type to registered statistics models. The model for the
 * current page is picked, and a TrackData with an event id (and, on most pages, a property map)
 * goes to a caller-supplied listener. registerEvent fills the event map that getStatisticsModels
 * reads, so it must run before any impression can match, and clear empties that map again. One
 * instance is shared through a lazily created singleton, which also keeps a weak reference to the
 * last list it was attached to.
 */
package com.dallevex.red.aop.statistics.event;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.aop.statistics.StatisticsModel;
import com.dallevex.red.aop.statistics.business.BusinessItemShownLogic;
import com.dallevex.red.aop.utils.ViewUtils;
import com.dallevex.red.data.model.TipsConfiguration;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.home.review.GoodsReviewFragment;
import com.dallevex.red.ui.home.shapes.ShapeRelateFragment;
import com.dallevex.red.ui.library.LibraryFragment;
import com.dallevex.red.ui.library.detail.LibraryDetailFragment;
import com.dallevex.red.ui.library.shape.ShapeResultFragment;
import com.dallevex.red.ui.topic.TopicFragment;
import com.dallevex.red.utils.SchemeParser;
import com.dallevex.red.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * 曝光所需相关数据
 */

public class ItemShownEventData extends BaseStatisticsEventData {

    /**
     * Holds the list most recently passed to getViewShownEventId; the reference itself does not
     * keep that list from being collected.
     */
    public WeakReference<RecyclerView> mRefRv;
    /**
     * Receives one call per reported impression. A tips item can produce one call per tips
     * configuration, while the page branches in sendListener otherwise pick a single model per
     * position.
     */
    public interface OnViewShownListener {
        void onShown(String pageName, TrackData trackData);
    }

    public static ItemShownEventData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns the models registered for the item type at position, or null when position falls
     * outside the adapter's data. Items that are neither RedPost nor RedGoods look up type 0.
     */
    private List<StatisticsModel> getStatisticsModels(int position, BaseQuickAdapter adapter) {
        if (position >= 0 && adapter.getData().size() > 0 && position < adapter.getData().size()) {
            int type = 0;
            Object o = adapter.getData().get(position);
            if (o instanceof RedPost) {
                type = ((RedPost) o).getItemType();
            } else if (o instanceof RedGoods) {
                type = ((RedGoods) o).getItemType();
            }

            return getEventMap().get(type);
        }

        return null;
    }

    /**
     * Reads the visible range from the layout manager and reports each position from ints[0] up to
     * but not including ints[1]; with start 3 and end 7 that is positions 3 to 6. The adapter must
     * be a BaseQuickAdapter or the cast fails.
     */
    private void parseAdapter(RecyclerView rv, OnViewShownListener listener) {
        if (rv != null && rv.getLayoutManager() != null) {
            int[] ints = ViewUtils.findRecyclerViewVisibleRange(rv.getLayoutManager());
            if (ints != null && ints.length >= 2) {
                int start = ints[0];
                int end = ints[1];

                for (int i = start; i < end; i++) {
                    sendListener(listener, i, (BaseQuickAdapter) rv.getAdapter());
                }
            }
        }
    }

    /**
     * 首页推荐-帖子
     * @param listener
     * @param item
     * @param pageName
     * @param sm
     */
    private void sendHomePostEvent(OnViewShownListener listener, RedPost item, String pageName, StatisticsModel sm) {
        // No event is sent when the business logic returns no map for this post.
        Map<String, String> bigPostMap = BusinessItemShownLogic.getBigPostMap(item, pageName);
        if (bigPostMap != null) {
            listener.onShown(pageName, new TrackData(sm.getEventId(), bigPostMap));
        }
    }

    /**
     * 首页推荐-教程项目
     * @param listener
     * @param item
     * @param pageName
     * @param sm
     */
    private void sendHomeTipsEvent(OnViewShownListener listener, RedPost item, String pageName, StatisticsModel sm) {
        // Sends one event per tips configuration, so an empty list sends nothing.
        List<TipsConfiguration> tipsConfigurations = item.getTipsConfigurations();

        for (TipsConfiguration tips : tipsConfigurations) {
            RedLog.d("tips id:" + tips.getUrl());

            // A URL that parses to an Intent is handled as a topic link: its topic_id extra, or 0
            // if absent, selects the recommend-topic properties. Any other URL sends a bare tips
            // event with no properties.
            Intent intent = SchemeParser.getInstance().parseIntent(tips.getUrl());
            if (intent != null) {
                long id = intent.getLongExtra("topic_id", 0);
                Map<String, String> recommendTopicMap = BusinessItemShownLogic.getRecommendTopicMap(id);
                if (recommendTopicMap != null) {
                    recommendTopicMap.put("topicid", String.valueOf(id));
                    // setEventId writes onto the registered model, so the id chosen here stays on
                    // that model after this call.
                    sm.setEventId("sys/pageshow/topic/recommend");
                    listener.onShown(pageName, new TrackData(sm.getEventId(), recommendTopicMap));
                }
            } else {
                sm.setEventId("sys/pageshow/tips/recommend");
                listener.onShown(pageName, new TrackData(sm.getEventId()));
            }
        }
    }

    /**
     * Dispatches by current page name. Only the first model whose page equals it is used, and the
     * loop stops there even when listener is null. For example, a TYPE_STAGGERED item on
     * FollowTabFragment matches the follow-tab model, is not a big image, and goes to
     * sendMiniPostEvent with sys/itemshow/minipost.
     */
    private void sendListener(OnViewShownListener listener, int position, BaseQuickAdapter adapter) {
        List<StatisticsModel> statisticsModels = getStatisticsModels(position, adapter);
        String pageName = getPageName();
        // Nothing is sent when the type has no registrations or no page name is current.
        if (statisticsModels != null && !TextUtils.isEmpty(pageName)) {
            for (StatisticsModel sm : statisticsModels) {
                if (sm.getPage().equals(pageName)) {
                    if (listener != null) {
                        // These branches cast the item to RedPost, so lists on these pages are
                        // expected to hold RedPost data.
                        if (pageName.equals(getClassName(RecommendTabFragment.class))) {
                            // 推荐
                            RedPost item = (RedPost) adapter.getData().get(position);
                            // On the recommend tab only tips and big-image items send events;
                            // other types are ignored here.
                            if (item.getItemType() == RedPost.ItemType.TYPE_TIPS) {
                                sendHomeTipsEvent(listener, item, pageName, sm);
                            } else if (item.getItemType() == RedPost.ItemType.TYPE_BIG_IMAGE) {
                                sendHomePostEvent(listener, item, pageName, sm);
                            }
                        } else if (pageName.equals(getClassName(FollowTabFragment.class))) {
                            // 关注
                            RedPost item = (RedPost) adapter.getData().get(position);
                            if (item.getItemType() == RedPost.ItemType.TYPE_BIG_IMAGE) {
                                sendHomePostEvent(listener, item, pageName, sm);
                            } else {
                                sendMiniPostEvent(listener, item, pageName, sm);
                            }
                        } else if (pageName.equals(getClassName(LibraryDetailFragment.class))) {
                            RedPost item = (RedPost) adapter.getData().get(position);
                            if (item.getItemType() == RedPost.ItemType.TYPE_STAGGERED) {
                                sendMiniPostEvent(listener, item, pageName, sm);
                            } else {
                                // Non-staggered items here, such as comments, send only the
                                // registered id with no properties.
                                listener.onShown(pageName, new TrackData(sm.getEventId()));
                            }
                        } else if (pageName.equals(getClassName(GoodsReviewFragment.class))) {
                            RedPost item = (RedPost) adapter.getData().get(position);
                            sendMiniPostEvent(listener, item, pageName, sm);
                        } else if (pageName.equals(getClassName(TopicFragment.class))) {
                            RedPost item = (RedPost) adapter.getData().get(position);
                            sendMiniPostEvent(listener, item, pageName, sm);
                        } else if (pageName.equals(getClassName(LibraryFragment.class))) {
                            // Library and shape-result pages hand the listener, adapter and
                            // position to the business logic, so any sending for them happens
                            // there.
                            BusinessItemShownLogic.sendLibraryPageMap(listener, position, adapter, pageName, sm);
                        } else if (pageName.equals(getClassName(ShapeResultFragment.class))) {
                            BusinessItemShownLogic.sendLibraryPageMap(listener, position, adapter, pageName, sm);
                        }else {
                            // Pages without a special case send only the registered event id.
                            listener.onShown(pageName, new TrackData(sm.getEventId()));
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Properties from the business logic pass through StringUtils.generalMapWithItemInfo before
     * sending; a null map sends nothing.
     */
    private void sendMiniPostEvent(OnViewShownListener listener, RedPost item, String pageName, StatisticsModel sm) {
        Map<String, String> miniPostMap = BusinessItemShownLogic.getMiniPostMap(item, pageName, getFragment());
        if (miniPostMap != null) {
            listener.onShown(pageName, new TrackData(sm.getEventId(), StringUtils.generalMapWithItemInfo(miniPostMap)));
        }
    }

    private ItemShownEventData() {
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, through JVM
     * class initialisation.
     */
    private static class SingletonHolder {
        public static final ItemShownEventData INSTANCE = new ItemShownEventData();
    }

    @Override
    public void clear() {
        // After this, lookups return null and no impression is sent until events are registered
        // again.
        getEventMap().clear();

        if (null != mRefRv && null != mRefRv.get()) {
            mRefRv.clear();
        }
    }

    /**
     * Attaches a scroll listener that reports the visible items each time the list becomes idle;
     * rv must not be null. Each call adds one more listener, so calling this twice on one list
     * reports each visible item twice per idle.
     */
    public void getViewShownEventId(RecyclerView rv, OnViewShownListener listener) {
        mRefRv = new WeakReference<>(rv);
        RecyclerView rvContent = mRefRv.get();

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Only the idle state triggers reporting, so impressions are counted once a
                    // drag or fling ends, not while the list moves.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        RedLog.d("onScrollStateChanged IDLE");
                        parseAdapter(rvContent, listener);
                        break;
                }
            }
        });
    }

    @Override
    public void registerEvent() {
        // Each call ties an item type and a page class to an event id. One type may be registered
        // for several pages, and sendListener picks the entry whose page matches the current one.
        register(RedPost.ItemType.TYPE_COMMENT, LibraryDetailFragment.class, "sys/pageshow/comment/goodsdetail");
        // 首页推荐Tab
        register(RedPost.ItemType.TYPE_TIPS, RecommendTabFragment.class, "sys/pageshow/tips/recommend");
        // The numeric types 101 and 102 are matched against the items' getItemType like the named
        // constants. Type 102 is registered for two pages with the same id.
        register(101, LibraryFragment.class, "sys/pageshow/list-goodslists/library");
        register(102, LibraryFragment.class, "sys/itemshow/goods");
        register(102, ShapeResultFragment.class, "sys/itemshow/goods");

        register(RedPost.ItemType.TYPE_BIG_IMAGE, RecommendTabFragment.class, "sys/itemshow/post");
        register(RedPost.ItemType.TYPE_BIG_IMAGE, FollowTabFragment.class, "sys/itemshow/post");

        // 关注Tab
        register(RedPost.ItemType.TYPE_STAGGERED, FollowTabFragment.class, "sys/itemshow/minipost");
        register(RedPost.ItemType.TYPE_STAGGERED, LibraryDetailFragment.class, "sys/itemshow/minipost");
        // 话题列表
        register(RedPost.ItemType.TYPE_STAGGERED, TopicFragment.class, "sys/itemshow/minipost");
        register(RedPost.ItemType.TYPE_STAGGERED, ShapeRelateFragment.class, "sys/itemshow/minipost");
        register(RedPost.ItemType.TYPE_STAGGERED, GoodsReviewFragment.class, "sys/itemshow/minipost");
    }
}
