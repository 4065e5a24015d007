/*
 * Declares which clicks are tracked and under what event id. registerEvent hands each pairing of a
 * view id and a fragment class to the ClickEventData singleton through register. The resulting ids
 * are the strings that BusinessClickTrackLogic later switches on to fill properties and to rewrite
 * or blank the event. The same view id can appear under several fragments with different event
 * ids, so the fragment class is part of the key.
 */
package com.dallevex.red.data.statistics.business;

import com.dallevex.red.R;
import com.dallevex.red.data.statistics.event.ClickEventData;
import com.dallevex.red.ui.home.HomeFragment;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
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
 * Holds only static methods and no state of its own; every registration ends up in ClickEventData.
 */
public class BusinessClickTrackRegister {
    /**
     * Forwards the view id, fragment class and event id unchanged to the ClickEventData singleton;
     * any rule on how pairs are stored or matched lives there.
     */
    public static void register(int viewId, Class clsFragment, String simpleEventId){
        ClickEventData.getInstance().register(viewId, clsFragment, simpleEventId);
    }
    /**
     * Event ids follow the pattern usr/click/, then the element with an optional item type, then
     * the page; the bottom tab entries omit the page part.
     */
    public static void registerEvent(){
        // The same send button id maps to a goods detail event in LibraryDetailFragment and to a
        // post detail event in PostFragment, which is why the fragment class is part of the key.
        register(R.id.tv_comment_content_send, LibraryDetailFragment.class, "usr/click/send_btn-comment/goodsdetail");
        register(R.id.tv_comment_content_send, PostFragment.class, "usr/click/send_btn-comment/postdetail");
        register(R.id.et_post_text, PublishFragment.class, "usr/click/desc_input/postpreview");
        register(R.id.et_search, GoodsFragment.class, "usr/click/search_input/addgoods");
        register(R.id.et_search, TopicPublishFragment.class, "usr/click/search_input/addtopic");
        register(R.id.view_goods_filter, LibraryFragment.class, "usr/click/filter_btn/library");
        register(R.id.view_goods_search, LibraryFragment.class, "usr/click/search_btn/library");
        register(R.id.tv_add_post, LibraryDetailFragment.class, "usr/click/addpost_btn/goodsdetail");
        register(R.id.iv_post_detail_author_avatar, LibraryDetailFragment.class, "usr/click/usrpic-comment/goodsdetail");
        register(R.id.iv_post_detail_like, LibraryDetailFragment.class, "usr/click/like_btn-comment/goodsdetail");
        register(R.id.tv_comment_content_send, LibraryDetailFragment.class, "usr/click/send_btn-comment/goodsdetail");
        register(R.id.btn_feed_like, LibraryDetailFragment.class, "usr/click/like_btn-minipost/goodsdetail");
        register(R.id.tv_post_detail_comments_content, LibraryDetailFragment.class, "usr/click/content-comment/goodsdetail");
        register(R.id.btn_reset, LibraryFragment.class, "usr/click/reiniciar_btn/library");
        register(R.id.tv_header_user_more, LibraryFragment.class, "usr/click/more_btn-goodslists/library");
        // The only library event that BusinessClickTrackLogic enriches, storing propValue as
        // listid.
        register(R.id.cardview_id, LibraryFragment.class, "usr/click/list-goodslists/library");
        // Shop picture click; the logic stores propValue for it as ownerid.
        register(R.id.iv_user_avatar, LibraryDetailFragment.class, "usr/click/shoppic/goodsdetail");
        register(R.id.tv_like, LibraryDetailFragment.class, "usr/click/want_btn/goodsdetail");
        register(R.id.tv_owned, LibraryDetailFragment.class, "usr/click/possess_btn/goodsdetail");
        // The link click gets propValue as goodsid.
        register(R.id.re_direct_link, LibraryDetailFragment.class, "usr/click/link_btn/goodsdetail");
        // A single registration for the size toggle; updateEventId turns it into the close event
        // when propValue is 0.
        register(R.id.tv_size_info, LibraryDetailFragment.class, "usr/click/opensize_btn/goodsdetail");
        register(R.id.et_post_text, PublishFragment.class, "usr/click/desc_input/postpreview");
        register(R.id.item_select_shape, PublishFragment.class, "usr/click/addshape_cell/postpreview");
        register(R.id.item_select_goods, PublishFragment.class, "usr/click/addgoods_cell/postpreview");
        register(R.id.item_select_topic, PublishFragment.class, "usr/click/addtopic_cell/postpreview");
        register(R.id.btn_publish, PublishFragment.class, "usr/click/submit_btn/postpreview");


        register(R.id.btn_confirm_shape_selected, ShapeFragment.class, "usr/click/confirm_btn/addshape");
        register(R.id.tv_search, GoodsFragment.class, "usr/click/search_btn/addgoods");
        register(R.id.btn_confirm_selected, GoodsFragment.class, "usr/click/confirm_btn/addgoods");
        register(R.id.et_search, TopicPublishFragment.class, "usr/click/search_input/addtopic");
        register(R.id.tv_search, TopicPublishFragment.class, "usr/click/search_btn/addtopic");

        // Post landing page clicks: the topic and shape entries get postid plus topicid or shapeid
        // parsed from propValue, and the like and follow entries are blanked by updateEventId when
        // isClick is true.
        register(R.id.iv_post_detail_avatar, PostFragment.class, "usr/click/usrpic-post/postlandingpage");
        register(R.id.btn_post_detail_follow, PostFragment.class, "usr/click/follow_btn-post/postlandingpage");
        register(R.id.iv_post_cover, PostFragment.class, "usr/click/photo-post/postlandingpage");
        register(R.id.tv_post_detail_content, PostFragment.class, "usr/click/topic-post/postlandingpage");
        register(R.id.tv_post_detail_shapes, PostFragment.class, "usr/click/shape-post/postlandingpage");
        register(R.id.tv_post_detail_like_counts, PostFragment.class, "usr/click/like_btn-post/postlandingpage");



        // All seven share sheet views map to one event per fragment; the clicked view stays in the
        // model's view id, and setShareParams turns that into the shareid label.
        register(R.id.view_share_wx, PostFragment.class, "usr/click/share_btn-post/postlandingpage");
        register(R.id.view_share_wxq, PostFragment.class, "usr/click/share_btn-post/postlandingpage");
        register(R.id.view_share_weibo, PostFragment.class, "usr/click/share_btn-post/postlandingpage");
        register(R.id.view_share_qq, PostFragment.class, "usr/click/share_btn-post/postlandingpage");
        register(R.id.view_share_qzone, PostFragment.class, "usr/click/share_btn-post/postlandingpage");
        register(R.id.view_share_report, PostFragment.class, "usr/click/share_btn-post/postlandingpage");
        register(R.id.view_share_delete, PostFragment.class, "usr/click/share_btn-post/postlandingpage");

        // The same seven views for the recommend tab, whose share handler also adds postid and
        // recommend_type.
        register(R.id.view_share_wx, RecommendTabFragment.class, "usr/click/share_btn-post/recommend");
        register(R.id.view_share_wxq, RecommendTabFragment.class, "usr/click/share_btn-post/recommend");
        register(R.id.view_share_weibo, RecommendTabFragment.class, "usr/click/share_btn-post/recommend");
        register(R.id.view_share_qq, RecommendTabFragment.class, "usr/click/share_btn-post/recommend");
        register(R.id.view_share_qzone, RecommendTabFragment.class, "usr/click/share_btn-post/recommend");
        register(R.id.view_share_report, RecommendTabFragment.class, "usr/click/share_btn-post/recommend");
        register(R.id.view_share_delete, RecommendTabFragment.class, "usr/click/share_btn-post/recommend");

        // Follow tab share views; the handler adds postid and, as for every follow tab event,
        // source_type.
        register(R.id.view_share_wx, FollowTabFragment.class, "usr/click/share_btn-post/follow");
        register(R.id.view_share_wxq, FollowTabFragment.class, "usr/click/share_btn-post/follow");
        register(R.id.view_share_weibo, FollowTabFragment.class, "usr/click/share_btn-post/follow");
        register(R.id.view_share_qq, FollowTabFragment.class, "usr/click/share_btn-post/follow");
        register(R.id.view_share_qzone, FollowTabFragment.class, "usr/click/share_btn-post/follow");
        register(R.id.view_share_report, FollowTabFragment.class, "usr/click/share_btn-post/follow");
        register(R.id.view_share_delete, FollowTabFragment.class, "usr/click/share_btn-post/follow");

        // Goods share screen; dealInGoodsShareFragment stores propValue as goodsid for any of
        // these events.
        register(R.id.view_share_wx, GoodsShareFragment.class, "usr/click/share_btn/goodsdetail");
        register(R.id.view_share_wxq, GoodsShareFragment.class, "usr/click/share_btn/goodsdetail");
        register(R.id.view_share_weibo, GoodsShareFragment.class, "usr/click/share_btn/goodsdetail");
        register(R.id.view_share_qq, GoodsShareFragment.class, "usr/click/share_btn/goodsdetail");
        register(R.id.view_share_qzone, GoodsShareFragment.class, "usr/click/share_btn/goodsdetail");
        // view_save_album shares this event id but has no case in setShareParams, so its clicks
        // carry goodsid without a shareid label.
        register(R.id.view_save_album, GoodsShareFragment.class, "usr/click/share_btn/goodsdetail");

        // The feed like button maps to a different minipost like event per screen; the ones listed
        // in updateEventId are blanked when isClick is true.
        register(R.id.btn_feed_like, TopicFragment.class, "usr/click/like_btn-minipost/topiclandingpage");
        register(R.id.btn_feed_like, ShapeRelateFragment.class, "usr/click/like_btn-minipost/shapelandingpage");

        // Bottom navigation in HomeFragment; these ids end at the element name with no page
        // suffix.
        register(R.id.item_bottom_home, HomeFragment.class, "usr/click/home_tab");
        register(R.id.item_bottom_library, HomeFragment.class, "usr/click/library_tab");
        register(R.id.fab, HomeFragment.class, "usr/click/addpost_btn");
        register(R.id.item_bottom_msg, HomeFragment.class, "usr/click/notification_tab");
        register(R.id.item_bottom_profile, HomeFragment.class, "usr/click/profile_tab");

        // The follow tab and recommend tab switches are registered under two fragment classes each
        // with the same event id, so the click is reported the same way under either fragment.
        register(R.id.home_follow_tab, HomeFragment.class, "usr/click/follow_tab/home");
        register(R.id.home_follow_tab, RecommendTabFragment.class, "usr/click/follow_tab/home");
        register(R.id.tv_header_user_more, FollowTabFragment.class, "usr/click/more_btn-recusr/follow");
        register(R.id.iv_interest_user, FollowTabFragment.class, "usr/click/usrpic-recusr/follow");
        // Follow button on a recommended user; updateEventId blanks it when isClick is true.
        register(R.id.btn_recommend_follow, FollowTabFragment.class, "usr/click/follow_btn-recusr/follow");
        register(R.id.btn_follow, RecommendUserFragment.class, "usr/click/follow_btn/recusr");
        register(R.id.goods_tips_view, FollowTabFragment.class, "usr/click/goods-post/follow");
        register(R.id.tv_post_detail_content, FollowTabFragment.class, "usr/click/topic-post/follow");
        register(R.id.tv_post_detail_shapes, FollowTabFragment.class, "usr/click/shape-post/follow");
        register(R.id.tv_post_detail_like_counts, FollowTabFragment.class, "usr/click/like_btn-post/follow");

        // Recommend tab post clicks; each of these gets recommend_type from propValue in
        // dealInRecommendTabFragment.
        register(R.id.btn_post_detail_follow, RecommendTabFragment.class, "usr/click/follow_btn-post/recommend");
        register(R.id.goods_tips_view, RecommendTabFragment.class, "usr/click/goods-post/recommend");
        register(R.id.tv_post_detail_content, RecommendTabFragment.class, "usr/click/topic-post/recommend");
        register(R.id.tv_post_detail_shapes, RecommendTabFragment.class, "usr/click/shape-post/recommend");
        register(R.id.tv_post_detail_like_counts, RecommendTabFragment.class, "usr/click/like_btn-post/recommend");

        register(R.id.home_recommend_tab, RecommendTabFragment.class, "usr/click/rec_tab/home");
        register(R.id.home_recommend_tab, FollowTabFragment.class, "usr/click/rec_tab/home");
        register(R.id.tv_header_content_more, FollowTabFragment.class, "usr/click/more_btn-reccontent/follow");
        register(R.id.btn_feed_like, FollowTabFragment.class, "usr/click/like_btn-minipost/follow");

        // Return buttons, keyed per screen on the toolbar id or view_back_layout, each with its
        // own page suffix.
        register(R.id.toolbar, RecommendUserFragment.class, "usr/click/return_btn/recusr");
        register(R.id.toolbar, PostFragment.class, "usr/click/return_btn/postlandingpage");
        register(R.id.view_back_layout, TipsListFragment.class, "usr/click/return_btn/rec4u");
        register(R.id.view_back_layout, TopicFragment.class, "usr/click/return_btn/topiclandingpage");
        register(R.id.toolbar, PreviewFragment.class, "usr/click/return_btn/shotpreview");
        register(R.id.toolbar, ShapeFragment.class, "usr/click/return_btn/addshape");
        register(R.id.toolbar, GoodsFragment.class, "usr/click/return_btn/addgoods");
        register(R.id.toolbar, TopicPublishFragment.class, "usr/click/return_btn/addtopic");

        // Album screen next, return and photo select clicks, keyed by the image picker library's
        // crop fragment class.
        register(R.id.mTvNext, ImagePickAndCropFragment.class, "usr/click/next_btn/album");
        register(R.id.mBackImg, ImagePickAndCropFragment.class, "usr/click/return_btn/album");
        register(R.id.v_select, ImagePickAndCropFragment.class, "usr/click/photo_select/album");


        // Camera screen shutter and cancel buttons.
        register(R.id.take_photos, CapturePhotoFragment.class, "usr/click/shot_btn/shot");
        register(R.id.iv_image_picker_exit, CapturePhotoFragment.class, "usr/click/cancel_btn/shot");

        // Shot preview next button; that screen's return button is keyed on the toolbar id.
        register(R.id.toolbar_right, PreviewFragment.class, "usr/click/next_btn/shotpreview");
        register(R.id.toolbar, PreviewFragment.class, "usr/click/return_btn/shotpreview");
    }
}
