/*
 * Builds the property maps for item-shown tracking of posts, topics, goods and goods albums, which
 * callers pass on as TrackData props. The four static id sets are shared by every caller and are
 * never emptied here. They let an id produce a map or event only the first time it is seen, so the
 * map getters return null for repeats and for cases they don't handle. The goods and album senders
 * build TrackData themselves and hand it to the given shown listener. Goods events also pick up
 * sale-type filter values from the fragment of the current activity.
 */
package com.dallevex.red.aop.statistics.business;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.aop.statistics.StatisticsModel;
import com.dallevex.red.aop.statistics.event.ItemShownEventData;
import com.dallevex.red.aop.statistics.event.TrackData;
import com.dallevex.red.aop.utils.ReflectionUtils;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.model.GoodsFilterConfiguration;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.home.review.GoodsReviewFragment;
import com.dallevex.red.ui.home.shapes.ShapeRelateFragment;
import com.dallevex.red.ui.library.LibraryFragment;
import com.dallevex.red.ui.library.detail.LibraryDetailFragment;
import com.dallevex.red.ui.library.shape.ShapeResultFragment;
import com.dallevex.red.ui.topic.TopicFragment;
import com.dallevex.red.utils.GoodsUtils;
import com.dallevex.red.utils.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * @Description
 * itemView show透传逻辑 (特殊情况)
 */
public class BusinessItemShownLogic {
    /**
     * Goods ids already sent by sendGoodsShownEvent; checked and filled only there.
     */
    public static HashSet<Long> shownGoodsIdsSet = new HashSet<>();
    /**
     * Post ids already handled by getBigPostMap; an id is added as soon as its map is built.
     */
    public static HashSet<Long> shownBigPostIdsSet = new HashSet<>();
    /**
     * Post ids already handled by getMiniPostMap; an id is added only when a page branch produced
     * a map.
     */
    public static HashSet<Long> shownMiniPostIdsSet = new HashSet<>();
    /**
     * Topic ids already handled by getRecommendTopicMap; only positive ids ever get in.
     */
    public static HashSet<Long> shownRecommendTopicIdsSet = new HashSet<>();

    /**
     * Returns null when the post is null or its id was seen before. Otherwise the map always holds
     * postid plus either the recommend-tab position with recommend_type, or the follow-tab
     * position with source_type. Example: on the recommend tab a post whose type equals
     * Constants.RecommendType.HOT gives recommend_type "hot".
     */
    @NotNull
    public static Map<String, String> getBigPostMap(RedPost redPost, String pageName) {
        Post post = redPost.getPost();
        Map<String, String> mapParams = null;
        // The id is recorded before the page is checked, so a later call for the same post returns
        // null even from a different page.
        if (post != null && !shownBigPostIdsSet.contains(post.getId())) {
            shownBigPostIdsSet.add(post.getId());
            int recommendType = post.getRecommendType();
            mapParams = new HashMap<>();
            mapParams.put("postid", String.valueOf(post.getId()));
            // Every page name other than RecommendTabFragment's simple name takes the follow-tab
            // branch.
            if (pageName.equals(RecommendTabFragment.class.getSimpleName())) {
                mapParams.put("position", "首页/推荐/动态卡片");
                mapParams.put("recommend_type", recommendType == Constants.RecommendType.HOT ? "hot" : "normal");
            } else {
                mapParams.put("position", "首页/关注/动态卡片");
                mapParams.put("source_type", redPost.isHot() ? "behavior" : "follow");
            }
        }
        // The item-info step runs only on a built map; a repeat returns the null unchanged.
        return mapParams != null ? StringUtils.generalMapWithItemInfo(mapParams) : mapParams;
    }

    /**
     * Always returns a new map holding position. postid is added only for a non-null post. The
     * extra id is read by reflection from the named fragment field, and only when both field and
     * idName are non-empty. Example: field "mGoodsId" with idName "goodsid" puts the fragment's
     * goods id under "goodsid".
     */
    @NotNull
    public static Map<String, String> getMapParams(Fragment fragment, Post post, String position, String field, String idName) {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("position", position);
        if (post != null) {
            mapParams.put("postid", String.valueOf(post.getId()));
        }
        if (!TextUtils.isEmpty(field) && !TextUtils.isEmpty(idName)) {
            long itemId = ReflectionUtils.getLongByFieldName(fragment, field);
            mapParams.put(idName, String.valueOf(itemId));
        }
        return mapParams;
    }

    /**
     * Only staggered items are handled; a null redPost, any other item type, a repeated id or an
     * unmatched page gives null. For staggered items getPost() must be non-null, since its id is
     * read before any check.
     */
    public static Map<String, String> getMiniPostMap(RedPost redPost, String pageName, Fragment fragment) {
        Map<String, String> mapParams = null;
        if (redPost != null && redPost.getItemType() == RedPost.ItemType.TYPE_STAGGERED) {
            Post post = redPost.getPost();
            if (shownMiniPostIdsSet.contains(post.getId())) {
                return null;
            }
            if (pageName.equals(FollowTabFragment.class.getSimpleName())) {
                mapParams = getMapParams(fragment, post, "首页/关注/你可能感兴趣的内容/迷你动态卡片", null, null);
            } else if (pageName.equals(LibraryDetailFragment.class.getSimpleName())) {
                mapParams = getMapParams(fragment, post, "单品详情页/关联动态/迷你动态卡片", "mGoodsId", "goodsid");
            } else if (pageName.equals(TopicFragment.class.getSimpleName())) {
                mapParams = getMapParams(fragment, post, "话题详情页/关联动态/迷你动态卡片", "mTopicId", "topicid");
            } else if (pageName.equals(ShapeRelateFragment.class.getSimpleName())) {
                mapParams = getMapParams(fragment, post, "形制聚合页/关联动态/迷你动态卡片", "mShapeId", "shapeid");
            } else if (pageName.equals(GoodsReviewFragment.class.getSimpleName())) {
                mapParams = getMapParams(fragment, post, "攻略测评页/迷你动态卡片", null, null);
            }
            // Marking only after a page matched means a visit from an unhandled page does not use
            // up the id.
            if (mapParams != null) {
                shownMiniPostIdsSet.add(post.getId());
            }
        }
        return mapParams;
    }

    /**
     * A zero or negative id returns null and is not recorded.
     */
    public static Map<String, String> getRecommendTopicMap(long topicId) {
        Map<String, String> mapParams = null;
        if (topicId > 0 && !shownRecommendTopicIdsSet.contains(topicId)) {
            shownRecommendTopicIdsSet.add(topicId);
            mapParams = new HashMap<>();
            mapParams.put("topicid", String.valueOf(topicId));
        }
        return mapParams;
    }

    /**
     * Adds filter values to mapParams in place, and only when the current activity is a
     * BaseActivity showing a LibraryFragment or ShapeResultFragment with a non-null configuration;
     * otherwise the map is left untouched.
     */
    public static void putGoodsFilterEvent(Map<String, String> mapParams) {
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        if (activity instanceof BaseActivity) {
            Fragment fragment = ((BaseActivity) activity).getFragment();
            if (fragment instanceof LibraryFragment) {
                GoodsFilterConfiguration configuration = ((LibraryFragment) fragment).getFilterConfiguration();
                if (configuration != null) {
                    GoodsUtils.putGoodsFilter(mapParams, configuration.getSaleTypeAndPhase());
                }
            } else if (fragment instanceof ShapeResultFragment) {
                GoodsFilterConfiguration configuration = ((ShapeResultFragment) fragment).getFilterConfiguration();
                if (configuration != null) {
                    GoodsUtils.putGoodsFilter(mapParams, configuration.getSaleTypeAndPhase());
                }
            }
        }
    }

    /**
     * Sends one event per album, each with only listid and the model's event id. There is no dedup
     * here, so the same albums are sent again on every call. An empty list sends nothing; the list
     * itself must not be null.
     */
    public static void sendGoodsAlbumEvent(ItemShownEventData.OnViewShownListener shownListener, List<GoodsAlbum> goodsAlbums, String pageName, StatisticsModel statisticsModel) {
        for (GoodsAlbum goodsAlbum : goodsAlbums) {
            long albumId = goodsAlbum.getId();
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("listid", String.valueOf(albumId));
            shownListener.onShown(pageName, new TrackData(statisticsModel.getEventId(), mapParams));
        }
    }

    /**
     * Deduplicates by goods id. The filter values are added before the item-info step, so that
     * step receives them too.
     */
    public static void sendGoodsShownEvent(ItemShownEventData.OnViewShownListener shownListener, String pageName, StatisticsModel model, RedGoods redGoods) {
        if (redGoods != null && !shownGoodsIdsSet.contains(redGoods.getId())) {
            shownGoodsIdsSet.add(redGoods.getId());
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("position", "图书馆/单品推荐流/单品卡片");
            mapParams.put("goodsid", String.valueOf(redGoods.getId()));
            putGoodsFilterEvent(mapParams);
            shownListener.onShown(pageName, new TrackData(model.getEventId(), StringUtils.generalMapWithItemInfo(mapParams)));
        }
    }

    /**
     * Casts the adapter item at position to RedGoods, so every item reaching here must be one.
     * Type 101 sends its albums and 102 sends the goods itself; any other type sends nothing.
     */
    public static void sendLibraryPageMap(ItemShownEventData.OnViewShownListener shownListener, int position, BaseQuickAdapter adapter, String pageName, StatisticsModel model) {
        RedGoods redGoods = (RedGoods) adapter.getData().get(position);
        List<GoodsAlbum> goodsAlbums = redGoods.getGoodsAlbums();
        int itemType = redGoods.getItemType();
        if (itemType == 101) {
            sendGoodsAlbumEvent(shownListener, goodsAlbums, pageName, model);
        } else if (itemType == 102) {
            sendGoodsShownEvent(shownListener, pageName, model, redGoods);
        }
    }
}
