/*
 * Wraps Paper's default book as a key-value cache for startup data, search history, publish
 * drafts, home feed lists, goods filters, the profile and read post ids. Some keys are prefixed
 * with the current user's udb id through makeCurrentUserDBKey, so the recommend-tab caches and
 * read sets are kept separately per account. Most writes delete the old entry before writing, and
 * exceptions are printed and swallowed. Readers fall back to an empty list, a new object or null
 * when a key is absent. Two static fields keep the last goods-filter values read from storage.
 */
package com.dallevex.red.data.local;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.data.model.GoodsFilter;
import com.dallevex.red.data.model.MyProfileResponse;
import com.dallevex.red.model.PublishModel;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.StartupModel;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.UserUtils;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 本地数据库服务
 */

public class DbService {

    /**
     * Assigned only by getGoodsFilter, so it holds the list from the most recent read.
     */
    public static List<MultiItemEntity> sGoodsFilterMultiItem;
    /**
     * Assigned only by getGoodsFilterOriginal.
     */
    public static GoodsFilter sGoodsFilter;

    /**
     * 数据本地保存的key
     */
    public static class Key {
        /**
         * 启动页数据
         */
        public static final String STARTUP_DATA = "startup_data";

        /**
         * 用户搜索历史记录
         */
        public static final String SEARCH_LOG = "search_log";

        /**
         * 发布数据
         */
        public static final String PUBLISH_DRAFT = "publish_draft";


        /**
         * 我的商品页筛选条件
         */
        public static final String GOODS_FILTER = "goods_filter";

        /**
         * 我的商品页筛选条件 最原始的
         */
        public static final String GOODS_FILTER_ORIGINAL = "goods_filter_original";

        /**
         * 我的个人信息
         */
        public static final String MY_PROFILE = "my_profile";

        /**
         * 发布草稿箱中，最一开始进入的商品
         */
        public static final String PUBLISH_TEMP_GOODS = "publish_temp_goods";

        /**
         * 热门 最大的rectime
         */
        public final static String HOT_MAX_RECTIME = "hot_max_rectime";

        /**
         * 创作 最大的rectime
         */
        public final static String PLAIN_MAX_RECTIME = "plain_max_rectime";

        /**
         * 热门 最小的rectime
         */
        public final static String HOT_MIN_RECTIME = "hot_min_rectime";

        /**
         * 创作 最小的rectime
         */
        public final static String PLAIN_MIN_RECTIME = "plain_min_rectime";

        /**
         * 关注Tab条目
         */
        public final static String HOME_FOLLOW_CACHE_DATA = "home_follow_cache_data";

        /**
         * 推荐Tab条目
         */
        public static final String HOME_RECOMMEND_CACHE_DATA = "home_recommend_cache_data";

        /**
         * 推荐Tab页 上一次请求返回的rectime
         */
        public static final String HOME_RECOMMEND_TIMES = "home_recommend_time";


        /**
         * 推荐Tab页 全部已读过的贴子id
         */
        public static final String ALL_READ_RECOMMEND_POST = "read_recommend_post";

    }

    // 销毁数据库
    public static void destroy() {
        // Wipes every key in the default book, including the per-user keys of all accounts.
        Paper.book().destroy();
    }

    /**
     * 保存启动页数据
     */
    public static void saveStartupData(StartupModel startupModel) {
        try {
            // If the write below throws after this delete, the key is simply absent, and
            // getStartupData then returns a fresh StartupModel.
            if (Paper.book().contains(Key.STARTUP_DATA)) {
                Paper.book().delete(Key.STARTUP_DATA);
            }
            Paper.book().write(Key.STARTUP_DATA, startupModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取启动页数据
     */
    public static StartupModel getStartupData() {
        if (Paper.book().contains(Key.STARTUP_DATA))
            return Paper.book().read(Key.STARTUP_DATA);

        // A missing key gives a new empty StartupModel rather than null.
        return new StartupModel();
    }


    /**
     * 保存搜索日志
     */
    public static void saveSearchLog(String keyword) {
        // Null or empty keywords are never recorded.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> oldLogs;
        if (Paper.book().contains(Key.SEARCH_LOG)) {
            oldLogs = Paper.book().read(Key.SEARCH_LOG);
            if (oldLogs != null && !oldLogs.isEmpty()) {
                // At most one earlier copy is removed. The break is required because removing from
                // a list inside a for-each loop would throw ConcurrentModificationException on the
                // next iteration.
                for (String string : oldLogs) {
                    if (string.equals(keyword)) {
                        oldLogs.remove(string);
                        break;
                    }
                }
            }
            // Example: stored [a, b, c] and keyword b gives [b, a, c], and keyword d gives [d, a,
            // b, c].
            oldLogs.add(0, keyword); //将最新搜索的关键字放在第一条记录
        } else {
            oldLogs = new ArrayList<>();
            oldLogs.add(keyword);
        }
        Paper.book().write(Key.SEARCH_LOG, oldLogs);
    }


    /**
     * 保存发布数据草稿
     */
    public static void savePublishDraft(PublishModel publishDraft) {
        try {
            // Passing null deletes the stored draft without writing, which is how
            // removePublishData clears it.
            if (Paper.book().contains(Key.PUBLISH_DRAFT) || publishDraft == null) {
                Paper.book().delete(Key.PUBLISH_DRAFT);
            }
            if (publishDraft != null) {
                Paper.book().write(Key.PUBLISH_DRAFT, publishDraft);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取搜索关键字
     */
    public static List<String> getSearchLogs() {
        if (Paper.book().contains(Key.SEARCH_LOG)) {
            return Paper.book().read(Key.SEARCH_LOG);
        }
        // Returns null, not an empty list, when no search has been saved, so callers must check
        // for null.
        return null;
    }


    /**
     * 清除搜索记录
     */
    public static void clearSearchLogs() {
        Paper.book().delete(Key.SEARCH_LOG);
    }

    /**
     * 获取发布的草稿数据
     */
    public static PublishModel getPublishDraft() {
        if (Paper.book().contains(Key.PUBLISH_DRAFT)) {
            return Paper.book().read(Key.PUBLISH_DRAFT);
        }
        return null;
    }


    /**
     * 保存关注tab的请求帖子
     */
    public static void saveHomeFollowData(List<RedPost> redPostList) {
        try {
            // A null or empty list clears the follow cache instead of leaving the old posts in
            // place.
            if (Paper.book().contains(Key.HOME_FOLLOW_CACHE_DATA) || Lists.isEmpty(redPostList)) {
                Paper.book().delete(Key.HOME_FOLLOW_CACHE_DATA);
            }
            if (Lists.isNotEmpty(redPostList)) {
                Paper.book().write(Key.HOME_FOLLOW_CACHE_DATA, redPostList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取关注的数据
     */
    public static List<RedPost> getHomeFollowData() {
        if (Paper.book().contains(Key.HOME_FOLLOW_CACHE_DATA)) {
            return Paper.book().read(Key.HOME_FOLLOW_CACHE_DATA);
        }
        // Falls back to a new empty list when nothing is cached.
        return new ArrayList<>();
    }

    /**
     * 删除推荐tab的请求帖子
     */
    public static void deleteHomeRecommendData() {
        // The key carries the current udb id, so only the signed-in account's cache is deleted.
        String hotRecommendDataKey = makeCurrentUserDBKey(Key.HOME_RECOMMEND_CACHE_DATA);
        try {
            if (Paper.book().contains(hotRecommendDataKey)) {
                Paper.book().delete(hotRecommendDataKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除推荐tab的请求帖子的rectime
     */
    public static void deleteHomeRecommendTimes() {
        String hotRecommendDataTimeKey = makeCurrentUserDBKey(Key.HOME_RECOMMEND_TIMES);

        try {
            if (Paper.book().contains(hotRecommendDataTimeKey)) {
                Paper.book().delete(hotRecommendDataTimeKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存推荐tab的rectime
     */
    public static void saveHomeRecommendTimes(Map<String, Long> data) {
        // A null or empty map is ignored and leaves the previously saved times in place.
        if (data == null || data.size() == 0) {
            return;
        }
        String hotRecommendDataTimeKey = makeCurrentUserDBKey(Key.HOME_RECOMMEND_TIMES);

        try {
            // Deletes the old entry, then writes the new one. Any exception here is swallowed
            // without logging.
            deleteHomeRecommendTimes();
            Paper.book().write(hotRecommendDataTimeKey, data);
        } catch (Exception e) {

        }
    }

    /**
     * 保存推荐tab的帖子
     */
    public static void saveHomeRecommendData(List<RedPost> redPostList) {
        // Unlike saveHomeFollowData, an empty list keeps the old recommend cache instead of
        // clearing it.
        if (Lists.isEmpty(redPostList)) {
            return;
        }
        String hotRecommendDataKey = makeCurrentUserDBKey(Key.HOME_RECOMMEND_CACHE_DATA);
        try {
            deleteHomeRecommendData();
            Paper.book().write(hotRecommendDataKey, redPostList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取推荐tab的帖子
     */
    public static List<RedPost> getHomeRecommendData() {
        // The key is built from whichever user is signed in at call time, so after an account
        // switch this reads the other user's entry.
        String hotRecommendDataKey = makeCurrentUserDBKey(Key.HOME_RECOMMEND_CACHE_DATA);
        if (Paper.book().contains(hotRecommendDataKey)) {
            return Paper.book().read(hotRecommendDataKey);
        }
        return new ArrayList<>();
    }

    /**
     * 获取推荐tab的 rectime
     */
    public static Map<String, Long> getHomeRecommendTimes() {
        String hotRecommendDataTimeKey = makeCurrentUserDBKey(Key.HOME_RECOMMEND_TIMES);
        if (Paper.book().contains(hotRecommendDataTimeKey)) {
            return Paper.book().read(hotRecommendDataTimeKey);
        }
        // Returns null when no times were saved for the current user.
        return null;
    }

    /**
     * 保存我的商品页筛选条件
     */
    public static void saveGoodsFilter(List<MultiItemEntity> multiItemEntities) {
        try {
            // A null or empty list is ignored, so the previously saved filter remains.
            if (multiItemEntities != null && !multiItemEntities.isEmpty()) {
                if (Paper.book().contains(Key.GOODS_FILTER)) {
                    Paper.book().delete(Key.GOODS_FILTER);
                }
                Paper.book().write(Key.GOODS_FILTER, multiItemEntities);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored list into sGoodsFilterMultiItem and returns it. If that read gives null,
     * the key is read a second time and that result is returned as is. A missing key gives a new
     * empty list.
     */
    public static List<MultiItemEntity> getGoodsFilter() {
        if (Paper.book().contains(Key.GOODS_FILTER)) {
            sGoodsFilterMultiItem = Paper.book().read(Key.GOODS_FILTER);
            if (null != sGoodsFilterMultiItem) return sGoodsFilterMultiItem;
            return Paper.book().read(Key.GOODS_FILTER);
        }
        return new ArrayList<>();
    }

    /**
     * 保存我的商品页最原始的筛选条件
     */
    public static void saveGoodsFilterOriginal(GoodsFilter goodsFilter) {
        // A null filter is ignored, so the previously saved original stays.
        if (goodsFilter == null) {
            return;
        }
        try {
            if (Paper.book().contains(Key.GOODS_FILTER_ORIGINAL)) {
                Paper.book().delete(Key.GOODS_FILTER_ORIGINAL);
            }
            Paper.book().write(Key.GOODS_FILTER_ORIGINAL, goodsFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same read pattern as getGoodsFilter, caching into sGoodsFilter. A missing key gives a new
     * GoodsFilter.
     */
    public static GoodsFilter getGoodsFilterOriginal() {
        if (Paper.book().contains(Key.GOODS_FILTER_ORIGINAL)) {
            sGoodsFilter = Paper.book().read(Key.GOODS_FILTER_ORIGINAL);
            if (null != sGoodsFilter) return sGoodsFilter;
            return Paper.book().read(Key.GOODS_FILTER_ORIGINAL);
        }
        return new GoodsFilter();
    }

    /**
     * 保存我的个人中心设置
     */
    public static void saveMyProfile(MyProfileResponse needProfileResponse) {
        try {
            // The entry is always deleted first, and is written back only for a non-null profile.
            // This makes a null argument act as a removal.
            if (Paper.book().contains(Key.MY_PROFILE)) {
                Paper.book().delete(Key.MY_PROFILE);
            }
            if (needProfileResponse != null) {
                Paper.book().write(Key.MY_PROFILE, needProfileResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除我的个人中心缓存
     */
    public static void removeMyProfile() {
        saveMyProfile(null);
    }

    public static MyProfileResponse getMyProfile() {
        if (Paper.book().contains(Key.MY_PROFILE)) {
            return Paper.book().read(Key.MY_PROFILE);
        }
        // Null when no profile is cached.
        return null;
    }

    /**
     * 保存发布草稿箱中，最一开始进入的商品
     */
    public static void savePublishTempGoods(RedGoods redGoods) {
        try {
            // As with the draft, a null argument clears the entry.
            if (Paper.book().contains(Key.PUBLISH_TEMP_GOODS) || redGoods == null) {
                Paper.book().delete(Key.PUBLISH_TEMP_GOODS);
            }
            if (redGoods != null) {
                Paper.book().write(Key.PUBLISH_TEMP_GOODS, redGoods);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取发布草稿箱中，最一开始进入的商品
     */
    public static RedGoods getPublishTempGoods() {
        if (Paper.book().contains(Key.PUBLISH_TEMP_GOODS)) {
            return Paper.book().read(Key.PUBLISH_TEMP_GOODS);
        }
        return null;
    }

    /**
     * Clears the draft and the temp goods together, because both setters treat null as delete.
     */
    public static void removePublishData() {
        savePublishDraft(null);
        savePublishTempGoods(null);
    }

    /**
     * 获取当前所有已经读过的推荐帖子id
     *
     * @return set
     */
    public static Set<Long> getAllReadRecommendPostSet() {
        // Scoped to the current user. A missing key gives a new mutable HashSet, not null.
        String key = makeCurrentUserDBKey(Key.ALL_READ_RECOMMEND_POST);
        Set<Long> set;

        if (Paper.book().contains(key)) {
            set = Paper.book().read(key);
        } else {
            set = new HashSet<>();
        }
        return set;
    }

    /**
     * 保存已读的推荐帖子id set
     */
    public static void saveAllReadRecommendPost(Set<Long> data) {
        // A null or empty set does not clear the stored ids; removeAllReadRecommendPost is the
        // call that clears them.
        if (data == null || data.isEmpty()) return;
        try {
            String key = makeCurrentUserDBKey(Key.ALL_READ_RECOMMEND_POST);
            removeAllReadRecommendPost();
            Paper.book().write(key, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除当前账户的已读帖子记录
     */
    public static void removeAllReadRecommendPost() {
        try {
            String key = makeCurrentUserDBKey(Key.ALL_READ_RECOMMEND_POST);
            if (Paper.book().contains(key)) {
                Paper.book().delete(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据用户的udbid组成key
     */
    public static String makeCurrentUserDBKey(String key) {
        // The udb id is prepended with no separator. For example, an id of 12345 and key
        // "home_recommend_time" give "12345home_recommend_time". A null or empty key gives an
        // empty string.
        String newKey = "";
        if (!TextUtils.isEmpty(key)) {
            newKey = String.valueOf(UserUtils.getUdbId());
            newKey += key;
        }
        return newKey;
    }

}
