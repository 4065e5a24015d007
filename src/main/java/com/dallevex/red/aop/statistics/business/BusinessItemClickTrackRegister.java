/*
 * Registers each pair of adapter item type and page class with an event id string, storing every
 * pair in the ItemClickEventData singleton. getItemType maps a clicked object to an item type of
 * the same kind: a MultiItemEntity reports its own type, and anything else falls back to
 * DEFAULT_ITEM_TYPE. Pages whose items are plain objects are therefore registered under that
 * default.
 */
package com.dallevex.red.aop.statistics.business;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.aop.statistics.event.ItemClickEventData;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.home.review.GoodsReviewFragment;
import com.dallevex.red.ui.home.shapes.ShapeRelateFragment;
import com.dallevex.red.ui.library.LibraryFragment;
import com.dallevex.red.ui.library.detail.LibraryDetailFragment;
import com.dallevex.red.ui.publish.PublishFragment;
import com.dallevex.red.ui.publish.goods.GoodsFragment;
import com.dallevex.red.ui.publish.shape.ShapeFragment;
import com.dallevex.red.ui.publish.topic.TopicPublishFragment;
import com.dallevex.red.ui.topic.TopicFragment;

public class BusinessItemClickTrackRegister {
    /**
     * 0 is the type used for targets that are not MultiItemEntity, which matches the registrations
     * for the publish, shape and library pages.
     */
    public static final int DEFAULT_ITEM_TYPE = 0;

    public static void registerEvent() {
        register(DEFAULT_ITEM_TYPE, PublishFragment.class, "usr/click/addphoto_btn/postpreview");
        register(DEFAULT_ITEM_TYPE, ShapeFragment.class, "usr/click/shape_select/addshape");
        register(102, GoodsFragment.class, "usr/click/goods_select/addgoods");
        register(201, TopicPublishFragment.class, "usr/click/topic_cell/addtopic");
        // TopicPublishFragment is registered twice, under types 201 and 200, so its two kinds of
        // rows report different event ids.
        register(200, TopicPublishFragment.class, "usr/click/notopic_cell/addtopic");
        register(RedPost.ItemType.TYPE_STAGGERED, GoodsReviewFragment.class, "usr/click/minipost");
        register(RedPost.ItemType.TYPE_STAGGERED, TopicFragment.class, "usr/click/minipost");
        register(RedPost.ItemType.TYPE_STAGGERED, LibraryDetailFragment.class, "usr/click/minipost");
        register(RedPost.ItemType.TYPE_STAGGERED, ShapeRelateFragment.class, "usr/click/minipost");
        register(RedPost.ItemType.TYPE_BIG_IMAGE, RecommendTabFragment.class, "usr/click/desc-post");
        register(RedPost.ItemType.TYPE_BIG_IMAGE, FollowTabFragment.class, "usr/click/desc-post");
        register(DEFAULT_ITEM_TYPE, LibraryFragment.class, "usr/click/list");
    }

    public static void register(int targetItemType, Class pageName, String businessEventInfo) {
        ItemClickEventData.getInstance().register(targetItemType, pageName, businessEventInfo);
    }

    public static int getItemType(Object target) {
        // instanceof is false for null, so null and any other non-MultiItemEntity target return
        // DEFAULT_ITEM_TYPE.
        if (target instanceof MultiItemEntity) {
            return ((MultiItemEntity) target).getItemType();
        }
        return DEFAULT_ITEM_TYPE;
    }
}
