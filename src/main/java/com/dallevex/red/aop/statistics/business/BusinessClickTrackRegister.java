package com.dallevex.red.aop.statistics.business;

import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.event.ClickEventData;
import com.dallevex.red.ui.home.HomeFragment;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.home.review.GoodsReviewFragment;
import com.dallevex.red.ui.home.shapes.ShapeRelateFragment;
import com.dallevex.red.ui.home.tips.list.TipsListFragment;
import com.dallevex.red.ui.home.users.RecommendUserFragment;
import com.dallevex.red.ui.library.LibraryFragment;
import com.dallevex.red.ui.library.detail.LibraryDetailFragment;
import com.dallevex.red.ui.library.share.GoodsShareFragment;
import com.dallevex.red.ui.picker.CapturePhotoFragment;
import com.dallevex.red.ui.picker.preview.PreviewFragment;
import com.dallevex.red.ui.post.PostFragment;
import com.dallevex.red.ui.publish.PublishFragment;
import com.dallevex.red.ui.publish.goods.GoodsFragment;
import com.dallevex.red.ui.publish.shape.ShapeFragment;
import com.dallevex.red.ui.publish.topic.TopicPublishFragment;
import com.dallevex.red.ui.topic.TopicFragment;
import com.ypx.imagepicker.activity.crop.ImagePickAndCropFragment;

/**
 * 存放业务中，所有需要注册统计打点信息的数据
 */
public class BusinessClickTrackRegister {

    /**
     * Each entry keys an event id on a view id plus the page class, so one view id can log
     * different events on different pages. Ids read "usr/click/<control>[-<card>]/<page>". For
     * example, "usr/click/like_btn-minipost/goodsdetail" is the like button on a mini-post card in
     * the goods detail page. The bottom tabs leave out the page part, as in "usr/click/home_tab".
     */
    public static void registerEvent() {
        // 发送评论
        register(R.id.tv_comment_content_send, LibraryDetailFragment.class,
                "usr/click/send_btn-comment/goodsdetail");
        // This is the same view id as the entry above but under PostFragment, so the post detail
        // page reports its own "postdetail" event.
        register(R.id.tv_comment_content_send, PostFragment.class,
                "usr/click/send_btn-comment/postdetail");

        // 单品发布页
        register(R.id.et_post_text, PublishFragment.class, "usr/click/desc_input/postpreview");
        // et_search is shared by GoodsFragment and TopicPublishFragment. Only the page class tells
        // "addgoods" from "addtopic".
        register(R.id.et_search, GoodsFragment.class, "usr/click/search_input/addgoods");
        // The page class here must stay TopicPublishFragment. Under GoodsFragment this entry would
        // pair the same view id with a second event.
        register(R.id.et_search, TopicPublishFragment.class, "usr/click/search_input/addtopic");

        // 单品详情 页面
        register(R.id.tv_refresh_goods_album, LibraryDetailFragment.class, "usr/click/change/goodsdetail");

        // 藏品馆
        register(R.id.view_goods_filter, LibraryFragment.class, "usr/click/filter_btn/library");
        // The filter and search controls of the library page are separate views, each with its own
        // event.
        register(R.id.view_goods_search, LibraryFragment.class, "usr/click/search_btn/library");

        // 单品详情页 帖子评论头像
        register(R.id.iv_post_detail_author_avatar, LibraryDetailFragment.class,
                "usr/click/usrpic-comment/goodsdetail");

        // 单品详情页 评论点赞
        register(R.id.iv_post_detail_like, LibraryDetailFragment.class,
                "usr/click/like_btn-comment/goodsdetail");

        // 单品详情 页 发布评论（上传点）
        register(R.id.tv_comment_content_send, LibraryDetailFragment.class,
                "usr/click/send_btn-comment/goodsdetail");

        // 单品详情 页 评论tab 帖子点赞
        register(R.id.btn_feed_like, LibraryDetailFragment.class,
                "usr/click/like_btn-minipost/goodsdetail");
        
        // 单品详情 页 相关帖子 评论内容点击
        register(R.id.tv_post_detail_comments_content, LibraryDetailFragment.class,
                "usr/click/content-comment/goodsdetail");

        // 藏品馆 筛选栏重置
        register(R.id.btn_reset, LibraryFragment.class, "usr/click/reiniciar_btn/library");

        // 藏品馆 清单列表点击 查看更多
        register(R.id.tv_goods_album_more, LibraryFragment.class,
                "usr/click/more_btn-goodslists/library");

        // 藏品馆 清单列表点击 任意区域
        register(R.id.cardview_id, LibraryFragment.class,
                "usr/click/list-goodslists/library");

        // 单品详情 头像点击
        register(R.id.iv_user_avatar, LibraryDetailFragment.class,
                "usr/click/shoppic/goodsdetail");

        // 单品详情页 想要点击
        register(R.id.tv_goods_like, LibraryDetailFragment.class,
                "usr/click/want_btn/goodsdetail");

        // 单品详情页 拥有点击
        register(R.id.tv_goods_owned, LibraryDetailFragment.class,
                "usr/click/possess_btn/goodsdetail");

        // 单品详情页 马克点击
        register(R.id.tv_goods_detail_subscribe, LibraryDetailFragment.class,
                "usr/click/subscribe_btn/goodsdetail");

        // 单品详情页 优惠卷点击
        register(R.id.coupon_header_view, LibraryDetailFragment.class,
                "usr/click/coupon_btn/goodsdetail");

        // 发布页 描述点击
        register(R.id.et_post_text, PublishFragment.class,
                "usr/click/desc_input/postpreview");

        // 发布页 addShape 点击
        register(R.id.item_select_shape, PublishFragment.class,
                "usr/click/addshape_cell/postpreview");

        // 发布页 addGoods 点击
        register(R.id.item_select_goods, PublishFragment.class,
                "usr/click/addgoods_cell/postpreview");

        // 发布页 addTopic 点击
        register(R.id.item_select_topic, PublishFragment.class,
                "usr/click/addtopic_cell/postpreview");

        // 发布页 发布点击
        register(R.id.btn_publish, PublishFragment.class, "usr/click/submit_btn/postpreview");

        // 形制聚合页 (选择器) 确定
        register(R.id.btn_confirm_shape_selected, ShapeFragment.class, "usr/click/confirm_btn/addshape");

        // 单品选择页 搜索
        register(R.id.tv_search, GoodsFragment.class, "usr/click/search_btn/addgoods");

        // 单品选择页 确定
        register(R.id.btn_confirm_selected, GoodsFragment.class, "usr/click/confirm_btn/addgoods");

        // 添加话题页 搜索框点击
        register(R.id.et_search, TopicPublishFragment.class, "usr/click/search_input/addtopic");

        // 添加话题页 搜索
        register(R.id.tv_search, TopicPublishFragment.class, "usr/click/search_btn/addtopic");

        // 帖子详情页 作者头像
        register(R.id.iv_post_detail_avatar, PostFragment.class, "usr/click/usrpic-post/postlandingpage");

        // 帖子详情页 关注按钮
        register(R.id.btn_post_detail_follow, PostFragment.class, "usr/click/follow_btn-post/postlandingpage");

        // 帖子详情页 照片
        register(R.id.iv_post_cover, PostFragment.class, "usr/click/photo-post/postlandingpage");

        // 帖子详情页 话题点击
        register(R.id.tv_post_detail_content, PostFragment.class, "usr/click/topic-post/postlandingpage");

        // 帖子详情页 形制点击
        register(R.id.tv_post_detail_shapes, PostFragment.class, "usr/click/shape-post/postlandingpage");

         // 帖子详情页 赞点击
        register(R.id.tv_post_detail_like_counts, PostFragment.class, "usr/click/like_btn-post/postlandingpage");

        // 帖子详情页 分享 wx
        register(R.id.view_share_wx, PostFragment.class, "usr/click/share_btn-post/postlandingpage");
        // 帖子详情页 分享 wxq
        register(R.id.view_share_wxq, PostFragment.class, "usr/click/share_btn-post/postlandingpage");
        // 帖子详情页 分享 weibo
        register(R.id.view_share_weibo, PostFragment.class, "usr/click/share_btn-post/postlandingpage");
        // 帖子详情页 分享 qq
        register(R.id.view_share_qq, PostFragment.class, "usr/click/share_btn-post/postlandingpage");
        // 帖子详情页 分享 qzone
        register(R.id.view_share_qzone, PostFragment.class, "usr/click/share_btn-post/postlandingpage");
        // 帖子详情页 举报
        register(R.id.view_share_report, PostFragment.class, "usr/click/share_btn-post/postlandingpage");
        // 帖子详情页 删除
        register(R.id.view_share_delete, PostFragment.class, "usr/click/share_btn-post/postlandingpage");

        // 首页 - 推荐 - 帖子 分享 wx
        register(R.id.view_share_wx, RecommendTabFragment.class, "usr/click/share_btn-post/recommend");
        // 首页 - 推荐 - 帖子 分享 wxq
        register(R.id.view_share_wxq, RecommendTabFragment.class, "usr/click/share_btn-post/recommend");
        // 首页 - 推荐 - 帖子 分享 weibo
        register(R.id.view_share_weibo, RecommendTabFragment.class, "usr/click/share_btn-post/recommend");
        // 首页 - 推荐 - 帖子 分享 qq
        register(R.id.view_share_qq, RecommendTabFragment.class, "usr/click/share_btn-post/recommend");
        // 首页 - 推荐 - 帖子 分享 qzone
        register(R.id.view_share_qzone, RecommendTabFragment.class, "usr/click/share_btn-post/recommend");
        // 首页 - 推荐 - 帖子 举报
        register(R.id.view_share_report, RecommendTabFragment.class, "usr/click/share_btn-post/recommend");
        // 首页 - 推荐 - 帖子 删除
        register(R.id.view_share_delete, RecommendTabFragment.class, "usr/click/share_btn-post/recommend");

        // 首页 - 关注 - 帖子 分享 wx
        register(R.id.view_share_wx, FollowTabFragment.class, "usr/click/share_btn-post/follow");
        // 首页 - 关注 - 帖子 分享 wxq
        register(R.id.view_share_wxq, FollowTabFragment.class, "usr/click/share_btn-post/follow");
        // 首页 - 关注 - 帖子 分享 weibo
        register(R.id.view_share_weibo, FollowTabFragment.class, "usr/click/share_btn-post/follow");
        // 首页 - 关注 - 帖子 分享 qq
        register(R.id.view_share_qq, FollowTabFragment.class, "usr/click/share_btn-post/follow");
        // 首页 - 关注 - 帖子 分享 qzone
        register(R.id.view_share_qzone, FollowTabFragment.class, "usr/click/share_btn-post/follow");
        // 首页 - 关注 - 帖子 举报
        register(R.id.view_share_report, FollowTabFragment.class, "usr/click/share_btn-post/follow");
        // 首页 - 关注 - 帖子 删除
        register(R.id.view_share_delete, FollowTabFragment.class, "usr/click/share_btn-post/follow");

        // 单品页 分享 - wx
        register(R.id.view_share_wx, GoodsShareFragment.class, "usr/click/share_btn/goodsdetail");
        // 单品页 分享 - wxq
        register(R.id.view_share_wxq, GoodsShareFragment.class, "usr/click/share_btn/goodsdetail");
        // 单品页 分享 - weibo
        register(R.id.view_share_weibo, GoodsShareFragment.class, "usr/click/share_btn/goodsdetail");
        // 单品页 分享 - qq
        register(R.id.view_share_qq, GoodsShareFragment.class, "usr/click/share_btn/goodsdetail");
        // 单品页 分享 - qzone
        register(R.id.view_share_qzone, GoodsShareFragment.class, "usr/click/share_btn/goodsdetail");
        // 单品页 分享 - 保存相册
        register(R.id.view_save_album, GoodsShareFragment.class, "usr/click/share_btn/goodsdetail");

        // 话题详情页 动态卡片 点赞
        register(R.id.btn_feed_like, TopicFragment.class, "usr/click/like_btn-minipost/topiclandingpage");

        // 形制详情页 动态卡片 点赞
        register(R.id.btn_feed_like, ShapeRelateFragment.class, "usr/click/like_btn-minipost/shapelandingpage");

        // 全局 - 首页tab
        register(R.id.item_bottom_home, HomeFragment.class, "usr/click/home_tab");
        // 全局 - 藏品馆tab
        register(R.id.item_bottom_library, HomeFragment.class, "usr/click/library_tab");
        // 全局 - 发布tab
        register(R.id.fab, HomeFragment.class, "usr/click/addpost_btn");
        // 全局 - 消息tab
        register(R.id.item_bottom_msg, HomeFragment.class, "usr/click/notification_tab");
        // 全局 - 我的tab
        register(R.id.item_bottom_profile, HomeFragment.class, "usr/click/profile_tab");

        // 首页 - 关注tab
        register(R.id.home_follow_tab, HomeFragment.class, "usr/click/follow_tab/home");
        // The follow tab is registered under both HomeFragment and RecommendTabFragment with one
        // event id. Whichever of the two pages is the key, the click logs
        // "usr/click/follow_tab/home".
        register(R.id.home_follow_tab, RecommendTabFragment.class, "usr/click/follow_tab/home");

        // 首页 - 关注页 - 推荐用户 查看更多
        register(R.id.tv_goods_album_more, FollowTabFragment.class, "usr/click/more_btn-recusr/follow");

        // 首页 - 关注页 - 推荐用户 用户头像
        register(R.id.iv_interest_user, FollowTabFragment.class, "usr/click/usrpic-recusr/follow");

        // 首页 - 关注页 - 推荐用户 关注按钮
        register(R.id.btn_recommend_follow, FollowTabFragment.class, "usr/click/follow_btn-recusr/follow");

        // 首页 - 关注页 - 推荐用户 关注按钮
        register(R.id.btn_follow, RecommendUserFragment.class, "usr/click/follow_btn/recusr");

        // 首页 - 关注页 - 贴帖点击
        register(R.id.goods_tips_view, FollowTabFragment.class, "usr/click/goods-post/follow");

        // 首页 - 关注页 - 话题点击
        register(R.id.tv_post_detail_content, FollowTabFragment.class, "usr/click/topic-post/follow");

        // 首页 - 关注页 - 形制点击
        register(R.id.tv_post_detail_shapes, FollowTabFragment.class, "usr/click/shape-post/follow");

        // 首页 - 关注页 - 点赞点击
        register(R.id.tv_post_detail_like_counts, FollowTabFragment.class, "usr/click/like_btn-post/follow");

        // 首页 - 推荐页 - 关注按钮
        register(R.id.btn_post_detail_follow, RecommendTabFragment.class, "usr/click/follow_btn-post/recommend");

        // 首页 - 推荐页 - 贴帖点击
        register(R.id.goods_tips_view, RecommendTabFragment.class, "usr/click/goods-post/recommend");

        // 首页 - 推荐页 - 话题点击
        register(R.id.tv_post_detail_content, RecommendTabFragment.class, "usr/click/topic-post/recommend");

        // 首页 - 推荐页 - 形制点击
        register(R.id.tv_post_detail_shapes, RecommendTabFragment.class, "usr/click/shape-post/recommend");

        // 首页 - 推荐页 - 点赞点击
        register(R.id.tv_post_detail_like_counts, RecommendTabFragment.class, "usr/click/like_btn-post/recommend");

        // The two home tabs are registered in a crossed pattern: the recommend tab under both feed
        // fragments, the follow tab above under HomeFragment and RecommendTabFragment. Both
        // register calls carry the same event id.
        register(R.id.home_recommend_tab, RecommendTabFragment.class, "usr/click/rec_tab/home");
        register(R.id.home_recommend_tab, FollowTabFragment.class, "usr/click/rec_tab/home");

        // 首页 - 关注页 - 推荐内容 查看更多
        register(R.id.tv_header_content_more, FollowTabFragment.class, "usr/click/more_btn-reccontent/follow");

        // 首页 - 关注页 - 动态卡片 点赞
        register(R.id.btn_feed_like, FollowTabFragment.class, "usr/click/like_btn-minipost/follow");

        // 首页 - 关注页 - 推荐用户 toolbar
        register(R.id.toolbar, RecommendUserFragment.class, "usr/click/return_btn/recusr");

        // 首页 - 关注页 - 帖子 toolbar
        register(R.id.toolbar, PostFragment.class, "usr/click/return_btn/postlandingpage");

        // 金句推荐
        register(R.id.view_back_layout, TipsListFragment.class, "usr/click/return_btn/rec4u");
        // 话题详情
        register(R.id.view_back_layout, TopicFragment.class, "usr/click/return_btn/topiclandingpage");
        // 照片预览
        register(R.id.toolbar, PreviewFragment.class, "usr/click/return_btn/shotpreview");
        // 形制选择
        register(R.id.toolbar, ShapeFragment.class, "usr/click/return_btn/addshape");
        // 单品选择
        register(R.id.toolbar, GoodsFragment.class, "usr/click/return_btn/addgoods");
        // 话题选择
        register(R.id.toolbar, TopicPublishFragment.class, "usr/click/return_btn/addtopic");
        // 相册图片选择
        register(R.id.mTvNext, ImagePickAndCropFragment.class, "usr/click/next_btn/album");
        // These ids and the page class come from the image picker library's layouts, pulled into
        // the app's R. A change of names in that library breaks compilation here.
        register(R.id.mBackImg, ImagePickAndCropFragment.class, "usr/click/return_btn/album");
        // Picking a photo and the next or back buttons share the "album" page suffix, so they
        // group under one page.
        register(R.id.v_select, ImagePickAndCropFragment.class, "usr/click/photo_select/album");
        // 拍照
        register(R.id.take_photos, CapturePhotoFragment.class, "usr/click/shot_btn/shot");
        // Shooting and cancelling on the capture page differ only by the control part of the id.
        register(R.id.iv_image_picker_exit, CapturePhotoFragment.class, "usr/click/cancel_btn/shot");
        // 照片预览
        register(R.id.toolbar_right, PreviewFragment.class, "usr/click/next_btn/shotpreview");
        register(R.id.toolbar, PreviewFragment.class, "usr/click/return_btn/shotpreview");

        // 最新上架
        register(R.id.newest_goods_layout, LibraryFragment.class, "usr/click/newgoods_area/library");
        // 当季好价
        register(R.id.discount_goods_layout, LibraryFragment.class, "usr/click/salegoods_area/library");
        // 清单分类
        register(R.id.category_layout, LibraryFragment.class, "usr/click/listtype/library");
        // 指南页 动态卡片 点赞
        register(R.id.btn_feed_like, GoodsReviewFragment.class, "usr/click/like_btn-minipost/guidepage");
        // 推荐页-指南清单
        register(R.id.cv_goods_review, RecommendTabFragment.class, "usr/click/guide/recommend");
        // 推荐页-单品清单
        register(R.id.cv_goods_list, RecommendTabFragment.class, "usr/click/list/recommend");
        // 推荐页-话题区域
        register(R.id.cv_topics_review, RecommendTabFragment.class, "usr/click/topic_area/recommend");
        // 推荐页-金句区域
        register(R.id.cv_tips_list, RecommendTabFragment.class, "usr/click/tips_area/recommend");
        // 推荐页-摄影区域
        register(R.id.cv_photos_list, RecommendTabFragment.class, "usr/click/photographer_area/recommend");
        // 品牌更多
        register(R.id.tv_brand_more, LibraryFragment.class, "usr/click/moreshop/library");
    }

    /**
     * register business event info.
     * @param targetViewId is like R.id.xxxxx
     * @param pageName Fragment.class
     * @param businessEventInfo is like "usr/xx/xx"
     */
    public static void register(int targetViewId, Class pageName, String businessEventInfo) {
        // Nothing is stored in this class. Every pair goes into the ClickEventData singleton, so
        // none of these events are known until registerEvent has run.
        ClickEventData.getInstance().register(targetViewId, pageName, businessEventInfo);
    }

}
