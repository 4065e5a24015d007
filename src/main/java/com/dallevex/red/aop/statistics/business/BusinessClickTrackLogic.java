/*
 * Fills in the extra properties and the final event id for click tracking, keyed by the simple
 * name of the current page and the event id of the matched StatisticsModel. getPropMap is the
 * entry point. It makes a fresh map and dispatches to the page's dealIn handler. That handler
 * takes ids from param, either as a bare id or as a key-value string parsed by
 * StringUtils.string2Map. getPropMap then adds like- or follow-button properties. updateEventId
 * can rename or blank an event id based on param. Several branches also store the clicked button's
 * current state in its view tag.
 */
package com.dallevex.red.aop.statistics.business;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsModel;
import com.dallevex.red.aop.statistics.event.BaseStatisticsEventData;
import com.dallevex.red.aop.utils.ReflectionUtils;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.library.detail.LibraryDetailFragment;
import com.dallevex.red.ui.post.PostFragment;
import com.dallevex.red.ui.widget.FollowButton;
import com.dallevex.red.ui.widget.LibraryDetailBottomView;
import com.dallevex.red.ui.widget.LikeButton;
import com.dallevex.red.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class BusinessClickTrackLogic {


    /**
     * For the goods-list click the raw param is the list id; for the list-type click the type name
     * is read from the clicked view. Other events add nothing.
     */
    public static void dealInLibraryFragment(View view, StatisticsModel model, String param, Map<String, String> propMap) {
        switch (model.getEventId()) {
            case "usr/click/list-goodslists/library":
                propMap.put("listid", param);
                break;
            case "usr/click/listtype/library":
                // getLibraryGoodsAlbumsName can return null, and HashMap stores that null as the
                // value.
                propMap.put("list_type", getLibraryGoodsAlbumsName(view, model));
                break;
            default:
                break;

        }
    }

    /**
     * Each case parses param again with string2Map and takes the keys it needs.
     */
    public static void dealInFollowTabFragment(StatisticsModel model, String param, Map<String, String> propMap) {
        switch (model.getEventId()) {
            case "usr/click/follow_btn-post/follow":
                // For the follow button, param is the bare post id, not a key-value string.
                propMap.put("postid", param);
                break;
            case "usr/click/topic-post/follow":
                propMap.put("postid", StringUtils.string2Map(param).get("postid"));
                propMap.put("topicid", StringUtils.string2Map(param).get("topicid"));
                break;
            case "usr/click/shape-post/follow":
                propMap.put("postid", StringUtils.string2Map(param).get("postid"));
                propMap.put("shapeid", StringUtils.string2Map(param).get("shapeid"));
                break;
            case "usr/click/goods-post/follow":
                propMap.put("postid", StringUtils.string2Map(param).get("postid"));
                propMap.put("goodsid", StringUtils.string2Map(param).get("goodsid"));
                break;
            case "usr/click/share_btn-post/follow":
                propMap.put("postid", StringUtils.string2Map(param).get("postid"));
                // The share target comes from the model's view id, not from param.
                setShareParams(model, param, propMap);
                break;
            default:
                break;

        }
        // Runs after the switch, so every event on this page gets source_type from param. For a
        // LikeButton or FollowButton, getPropMap later overwrites it with the value taken from the
        // post.
        propMap.put("source_type", StringUtils.string2Map(param).get("source_type"));
    }

    /**
     * Every listed case adds recommend_type from param. The like case adds only that, while the
     * others also add the post id and the id of the clicked topic, shape or goods.
     */
    public static void dealInRecommendTabFragment(StatisticsModel model, String param, Map<String, String> propMap) {
        switch (model.getEventId()) {
            case "usr/click/like_btn-post/recommend":
                propMap.put("recommend_type", StringUtils.string2Map(param).get("recommend_type"));
                break;
            case "usr/click/follow_btn-post/recommend":
                propMap.put("postid", StringUtils.string2Map(param).get("postid"));
                propMap.put("recommend_type", StringUtils.string2Map(param).get("recommend_type"));
                break;
            case "usr/click/topic-post/recommend":
                propMap.put("postid", StringUtils.string2Map(param).get("postid"));
                propMap.put("topicid", StringUtils.string2Map(param).get("topicid"));
                propMap.put("recommend_type", StringUtils.string2Map(param).get("recommend_type"));
                break;
            case "usr/click/shape-post/recommend":
                propMap.put("postid", StringUtils.string2Map(param).get("postid"));
                propMap.put("shapeid", StringUtils.string2Map(param).get("shapeid"));
                propMap.put("recommend_type", StringUtils.string2Map(param).get("recommend_type"));
                break;
            case "usr/click/goods-post/recommend":
                propMap.put("postid", StringUtils.string2Map(param).get("postid"));
                propMap.put("goodsid", StringUtils.string2Map(param).get("goodsid"));
                propMap.put("recommend_type", StringUtils.string2Map(param).get("recommend_type"));
                break;
            case "usr/click/share_btn-post/recommend":
                propMap.put("postid", StringUtils.string2Map(param).get("postid"));
                setShareParams(model, param, propMap);
                propMap.put("recommend_type", StringUtils.string2Map(param).get("recommend_type"));
                break;

            default:
                break;
        }
    }

    /**
     * Returns null unless the clicked view is the model's view and is a LinearLayout. The name is
     * the text of its first child, which the cast expects to be an AppCompatTextView; any other
     * kind of child throws ClassCastException.
     */
    public static String getLibraryGoodsAlbumsName(View view, StatisticsModel model) {
        if (view.getId() != model.getViewId()) {
            return null;
        }
        if (!(view instanceof LinearLayout)) {
            return null;
        }
        LinearLayout mLayoutLibraryGoodsAlbums = ((LinearLayout) view);
        AppCompatTextView mTvLibraryGoodsAlbumsName = (AppCompatTextView) mLayoutLibraryGoodsAlbums.getChildAt(0);
        return mTvLibraryGoodsAlbumsName.getText().toString();
    }

    public static void dealInLibraryDetailFragment(View view, StatisticsModel model, String param, Map<String, String> propMap) {
        switch (model.getEventId()) {
            case "usr/click/shoppic/goodsdetail":
                // Reads the current page's mGoods field by reflection; the owner id is added only
                // when that value is a RedGoods.
                Object object = ReflectionUtils.getFieldByCurrentPage("mGoods");
                if (object instanceof RedGoods) {
                    propMap.put("ownerid", String.valueOf(((RedGoods) object).getMerchantId()));
                }
                break;
            case "usr/click/share_btn/goodsdetail":
                setShareParams(model, param, propMap);
                propMap.put("goodsid", param);
                break;
            case "usr/click/link_btn/goodsdetail":
                propMap.put("goodsid", param);
                break;
            // Both events share the goods-id lookup; only the subscribe event goes on to record
            // state.
            case "usr/click/subscribe_btn/goodsdetail":
            case "usr/click/coupon_btn/goodsdetail":
                // The goods id is read by reflection from the current page. An id of 0 or less is
                // treated as missing and not added.
                long currentId = ReflectionUtils.getLongByCurrentPage(LibraryDetailFragment.class.getSimpleName(), "mGoodsId");
                if (currentId > 0) {
                    propMap.put("goodsid", String.valueOf(currentId));
                }
                if (model.getEventId().equals("usr/click/subscribe_btn/goodsdetail")) {
                    // The button is expected to sit two levels below LibraryDetailBottomView; when
                    // it does, the button's tag is set to the current subscribed state.
                    ViewParent p = view.getParent();
                    View pp = (View) p.getParent();
                    if (pp instanceof LibraryDetailBottomView) {
                        final LibraryDetailBottomView libraryDetailBottomView = (LibraryDetailBottomView) pp;
                        view.setTag(libraryDetailBottomView.isSubscribed());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * For sharing, param is the bare post id; the topic and shape clicks pass key-value strings.
     */
    public static void dealInPostFragment(StatisticsModel model, String param, Map<String, String> propMap) {
        switch (model.getEventId()) {
            case "usr/click/share_btn-post/postlandingpage":
                propMap.put("postid", param);
                setShareParams(model,param,propMap);
                break;
            case "usr/click/topic-post/postlandingpage":
                propMap.put("postid", StringUtils.string2Map(param).get("postid"));
                propMap.put("topicid", StringUtils.string2Map(param).get("topicid"));
                break;
            case "usr/click/shape-post/postlandingpage":
                propMap.put("postid", StringUtils.string2Map(param).get("postid"));
                propMap.put("shapeid", StringUtils.string2Map(param).get("shapeid"));
                break;
            default:
                break;
        }
    }

    /**
     * These three handlers add nothing, so events on their pages carry only the button properties
     * that getPropMap adds.
     */
    public static void dealInTopicFragment(StatisticsModel model, String param, Map<String, String> propMap) {
    }

    public static void dealInTipsFragment(StatisticsModel model, String param, Map<String, String> propMap) {
    }

    public static void dealInRecommendUserFragment(StatisticsModel model, String param, Map<String, String> propMap) {
    }

    /**
     * Every event on this page is treated as a goods share: param is the goods id, and the share
     * target comes from the view id.
     */
    public static void dealInGoodsShareFragment(StatisticsModel model, String param, Map<String, String> propMap) {
        propMap.put("goodsid", param);
        setShareParams(model, param, propMap);
    }

    /**
     * Maps the share panel's view id to a label stored as shareid. View id 0 (left unset by two of
     * the constructors) is skipped, and ids not listed add nothing.
     */
    public static void setShareParams(StatisticsModel model, String param, Map<String, String> propMap) {
        if (model.getViewId() > 0) {
            switch (model.getViewId()) {
                case R.id.view_share_wx:
                    propMap.put("shareid", "微信");
                    break;
                case R.id.view_share_wxq:
                    propMap.put("shareid", "朋友圈");
                    break;
                case R.id.view_share_qq:
                    propMap.put("shareid", "QQ");
                    break;
                case R.id.view_share_qzone:
                    propMap.put("shareid", "QQ空间");
                    break;
                case R.id.view_share_weibo:
                    propMap.put("shareid", "微博");
                    break;
                case R.id.view_share_delete:
                    propMap.put("shareid", "删除");
                    break;
                case R.id.view_share_report:
                    propMap.put("shareid", "举报");
                    break;
            }
        }
    }

    /**
     * An empty or null param keeps the model's id. Otherwise a few ids are rewritten from param.
     * An empty result is dropped by StatisticsManager.reportEvent, which skips TrackData with an
     * empty id.
     */
    public static String updateEventId(StatisticsModel model, String param) {
        String eventId = model.getEventId();
        if (TextUtils.isEmpty(param)) {
            return eventId;
        }
        switch (model.getEventId()) {
            case "usr/click/opensize_btn/goodsdetail":
                // param must be an integer string, or parseInt throws NumberFormatException.
                // Example: "0" gives the closesize id, while "1" or any other number keeps
                // opensize.
                if (Integer.parseInt(param) == 0) {
                    eventId = "usr/click/closesize_btn/goodsdetail";
                } else {
                    eventId = "usr/click/opensize_btn/goodsdetail";
                }
                break;
            case "usr/click/follow_btn-recusr/follow":
            case "usr/click/like_btn-post/follow":
            case "usr/click/like_btn-minipost/follow":
            case "usr/click/follow_btn-post/recommend":
            case "usr/click/like_btn-post/recommend":
            case "usr/click/follow_btn-post/postlandingpage":
            case "usr/click/like_btn-post/postlandingpage":
            case "usr/click/like_btn-minipost/topiclandingpage":
            case "usr/click/like_btn-minipost/shapelandingpage":
                // A key-value param with isClick equal to "true" blanks the id, so that like or
                // follow click is not reported; any other value keeps it.
                if ("true".equals(StringUtils.string2Map(param).get("isClick"))) {
                    eventId = "";
                }
                break;
            default:
                break;
        }
        return eventId;
    }

    public static Map<String, String> getPropMap(View view, StatisticsModel model, String currentPage, String param) {
        Map<String, String> propMap = new HashMap<>();
        // Null param becomes "" so the handlers never receive null.
        if (TextUtils.isEmpty(param)) {
            param = "";
        }
        // Switching on a String throws NullPointerException if currentPage is null; unknown page
        // names fall through to the button step with an empty map.
        switch (currentPage) {
            case "LibraryFragment":
                dealInLibraryFragment(view, model, param, propMap);
                break;
            case "LibraryDetailFragment":
                dealInLibraryDetailFragment(view, model, param, propMap);
                break;
            case "FollowTabFragment":
                dealInFollowTabFragment(model, param, propMap);
                break;
            case "RecommendTabFragment":
                dealInRecommendTabFragment(model, param, propMap);
                break;
            case "TipsFragment":
                dealInTipsFragment(model, param, propMap);
                break;
            case "RecommendUserFragment":
                dealInRecommendUserFragment(model, param, propMap);
                break;
            case "GoodsShareFragment":
                dealInGoodsShareFragment(model, param, propMap);
                break;
            case "TopicFragment":
                dealInTopicFragment(model, param, propMap);
                break;
            case "PostFragment":
                dealInPostFragment(model, param, propMap);
                break;
            default:
                break;
        }
        // The checks run in order, so at most one kind of button adds properties, and these
        // overwrite any same-named keys set by the page handler.
        if (view instanceof LikeButton) {
            addLikeBtnParams((LikeButton) view, propMap);
        } else if (view instanceof FollowButton) {
            addFollowBtnParams((FollowButton) view, propMap);
        }
        return propMap;
    }

    /**
     * Needs both the post and the current fragment; if either is missing, nothing is added and the
     * tag is left unchanged.
     */
    public static void addLikeBtnParams(LikeButton likeButton, Map<String, String> propMap) {
        final RedPost redPost = likeButton.getRedPost();
        Fragment fragment = BaseStatisticsEventData.getFragment();
        if (redPost == null || fragment == null) {
            return;
        }

        if (fragment instanceof FollowTabFragment) {
            propMap.put("source_type", redPost.isHot() ? "behavior" : "follow");
        }
        if (fragment instanceof RecommendTabFragment
                || fragment instanceof PostFragment) {
            // RecommendType.HOT maps to "hot" and every other type to "normal".
            propMap.put("recommend_type", (redPost.getPost().getRecommendType() == Constants.RecommendType.HOT ? "hot" : "normal"));
        }
        // Stores the post's liked state in the button's tag.
        likeButton.setTag(redPost.getPost().getIsLiked());
    }

    /**
     * Same guards as addLikeBtnParams, but the post-based properties are added only when getPost
     * is non-null. On the recommend page this also adds the post id.
     */
    public static void addFollowBtnParams(FollowButton followButton, Map<String, String> propMap) {

        final RedPost redPost = followButton.getRedPost();
        Fragment fragment = BaseStatisticsEventData.getFragment();
        if (redPost == null || fragment == null) {
            return;
        }
        if (fragment instanceof FollowTabFragment) {
            if (redPost.getPost() != null) {
                propMap.put("source_type", redPost.isHot() ? "behavior" : "follow");
            }
        }
        if (fragment instanceof RecommendTabFragment) {
            if (redPost.getPost() != null) {
                propMap.put("recommend_type", (redPost.getPost().getRecommendType() == Constants.RecommendType.HOT ? "hot" : "normal"));
                propMap.put("postid", String.valueOf(redPost.getPost().getId()));
            }
        }
        // Runs whenever the post and fragment are present, storing the button's followed state in
        // its tag.
        followButton.setTag(followButton.getIsBeenFollowed());
    }
}
