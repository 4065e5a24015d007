/*
 * Turns a tracked click into the property map and final event id reported with it. getPropMap
 * picks a per-screen handler by the simple name it is given. Each handler switches on the model's
 * event id and copies values out of propValue, either whole or, for composite values, by parsing
 * it with StringUtils.string2Map and reading single keys. Share events also pass through
 * setShareParams, which adds a target label chosen by the clicked view id. updateEventId works
 * separately on the same propValue to rename an event or blank it out.
 */
package com.dallevex.red.data.statistics.business;

import android.text.TextUtils;

import com.dallevex.red.R;
import com.dallevex.red.data.statistics.StatisticsModel;
import com.dallevex.red.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static methods and no fields, so calls share no state beyond the props map handed
 * between them.
 */
public class BusinessClickTrackLogic {

    /**
     * On the goods detail screen propValue is a plain id, not a key map: the shop picture click
     * stores it as ownerid, and the link and share clicks store it as goodsid. Any other event
     * leaves props untouched.
     */
    public static void dealInLibraryDetailFragment(StatisticsModel model, String propValue, Map<String, String> props) {
        switch (model.getEventId()){
            case "usr/click/shoppic/goodsdetail": {
                props.put("ownerid", propValue);
                break;
            }
            case "usr/click/share_btn/goodsdetail": {
                setShareParams(model, propValue, props);
                props.put("goodsid", propValue);
                break;
            }
            case "usr/click/link_btn/goodsdetail": {
                props.put("goodsid", propValue);
                break;
            }
            default:
                break;
        }

    }

    /**
     * On the follow tab propValue is a key map for every listed event except the follow button,
     * whose raw value becomes postid. Each key lookup parses propValue again, and whatever get
     * returns for an absent key is stored as is, since HashMap accepts null values.
     */
    public static void dealInFollowTabFragment(StatisticsModel model, String propValue, Map<String, String> props) {
        switch (model.getEventId()){
            case "usr/click/follow_btn-post/follow":{
                props.put("postid", propValue);
                break;
            }
            case "usr/click/topic-post/follow":{
                props.put("postid", StringUtils.string2Map(propValue).get("postid"));
                props.put("topicid", StringUtils.string2Map(propValue).get("topicid"));
                break;
            }
            case "usr/click/shape-post/follow":{
                props.put("postid", StringUtils.string2Map(propValue).get("postid"));
                props.put("shapeid", StringUtils.string2Map(propValue).get("shapeid"));
                break;
            }
            case "usr/click/goods-post/follow":{
                props.put("postid", StringUtils.string2Map(propValue).get("postid"));
                props.put("goodsid", StringUtils.string2Map(propValue).get("goodsid"));
                break;
            }
            case "usr/click/share_btn-post/follow": {
                props.put("postid", StringUtils.string2Map(propValue).get("postid"));
                setShareParams(model, propValue, props);
                break;
            }
            default:
                break;
        }
        // Runs after the switch for every event, including unmatched ones, so props from this
        // screen always hold a source_type entry, even when the follow button case stored
        // propValue unparsed.
        props.put("source_type", StringUtils.string2Map(propValue).get("source_type"));
    }

    /**
     * Same pattern as the follow tab, but each case copies recommend_type and there is no trailing
     * source_type step; the like case copies recommend_type alone, without postid.
     */
    public static void dealInRecommendTabFragment(StatisticsModel model, String propValue, Map<String, String> props) {
        switch (model.getEventId()){
            case "usr/click/like_btn-post/recommend":{
                props.put("recommend_type", StringUtils.string2Map(propValue).get("recommend_type"));
                break;
            }
            case "usr/click/follow_btn-post/recommend":{
                props.put("postid", StringUtils.string2Map(propValue).get("postid"));
                props.put("recommend_type", StringUtils.string2Map(propValue).get("recommend_type"));
                break;
            }
            case "usr/click/topic-post/recommend":{
                props.put("postid", StringUtils.string2Map(propValue).get("postid"));
                props.put("topicid", StringUtils.string2Map(propValue).get("topicid"));
                props.put("recommend_type", StringUtils.string2Map(propValue).get("recommend_type"));
                break;
            }
            case "usr/click/shape-post/recommend":{
                props.put("postid", StringUtils.string2Map(propValue).get("postid"));
                props.put("shapeid", StringUtils.string2Map(propValue).get("shapeid"));
                props.put("recommend_type", StringUtils.string2Map(propValue).get("recommend_type"));
                break;
            }
            case "usr/click/goods-post/recommend":{
                props.put("postid", StringUtils.string2Map(propValue).get("postid"));
                props.put("goodsid", StringUtils.string2Map(propValue).get("goodsid"));
                props.put("recommend_type", StringUtils.string2Map(propValue).get("recommend_type"));
                break;
            }
            // Example: if propValue parses to postid 7 and recommend_type 2, a click on
            // view_share_qq yields postid 7, the label for that view as shareid, and
            // recommend_type 2.
            case "usr/click/share_btn-post/recommend": {
                props.put("postid", StringUtils.string2Map(propValue).get("postid"));
                setShareParams(model, propValue, props);
                props.put("recommend_type", StringUtils.string2Map(propValue).get("recommend_type"));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Ignores the event id: any click routed here stores the whole propValue as goodsid, then adds
     * the share label if the view id has one.
     */
    public static void dealInGoodsShareFragment(StatisticsModel model, String propValue, Map<String, String> props) {
        props.put("goodsid", propValue);
        setShareParams(model, propValue, props);
    }



    /**
     * The share case takes propValue whole as postid, while the topic and shape cases parse it as
     * a key map.
     */
    public static void dealInPostFragment(StatisticsModel model, String propValue, Map<String, String> props) {
        switch (model.getEventId()){
            case "usr/click/share_btn-post/postlandingpage":{
                props.put("postid", propValue);
                setShareParams(model, propValue, props);
                break;
            }
            case "usr/click/topic-post/postlandingpage":{
                props.put("postid", StringUtils.string2Map(propValue).get("postid"));
                props.put("topicid", StringUtils.string2Map(propValue).get("topicid"));
                break;
            }
            case "usr/click/shape-post/postlandingpage":{
                props.put("postid", StringUtils.string2Map(propValue).get("postid"));
                props.put("shapeid", StringUtils.string2Map(propValue).get("shapeid"));
                break;
            }
            default:
                break;
        }
    }
    /**
     * This handler and the two other empty ones add nothing, so clicks from their screens get an
     * empty props map.
     */
    public static void dealInTipsFragment(StatisticsModel model, String propValue, Map<String, String> props) {
    }
    public static void dealInRecommendUserFragment(StatisticsModel model, String propValue, Map<String, String> props) {
    }
    /**
     * Only the goods list click adds a property; e.g. event usr/click/list-goodslists/library with
     * propValue 42 gives {listid=42}.
     */
    public static void dealInLibraryFragment(StatisticsModel model, String propValue, Map<String, String> props) {
        switch (model.getEventId()){
            case "usr/click/list-goodslists/library":{
                props.put("listid", propValue);
                break;
            }
            default:
                break;
        }
    }
    public static void dealInTopicFragment(StatisticsModel model, String propValue, Map<String, String> props) {
    }
    /**
     * Builds a fresh map on each call, so callers own the result. simpleName must equal one of the
     * literal screen names below exactly; any other name yields an empty map.
     */
    public static Map<String, String> getPropMap(StatisticsModel model, String simpleName, String propValue) {
        Map<String, String> props = new HashMap<>();
        // Null or empty propValue is normalised to an empty string before any handler parses or
        // stores it.
        if (TextUtils.isEmpty(propValue)){
            propValue = "";
        }
        switch (simpleName){
            case "LibraryDetailFragment":{
                dealInLibraryDetailFragment(model, propValue, props);
                break;
            }
            case "FollowTabFragment":{
                dealInFollowTabFragment(model, propValue, props);
                break;
            }
            case "RecommendTabFragment":{
                dealInRecommendTabFragment(model, propValue, props);
                break;
            }
            case "PostFragment":{
                dealInPostFragment(model, propValue, props);
                break;
            }
            case "TipsFragment":{
                dealInTipsFragment(model, propValue, props);
                break;
            }
            case "RecommendUserFragment":{
                dealInRecommendUserFragment(model, propValue, props);
                break;
            }
            case "LibraryFragment":{
                dealInLibraryFragment(model, propValue, props);
                break;
            }
            case "GoodsShareFragment":{
                dealInGoodsShareFragment(model, propValue, props);
                break;
            }
            case "TopicFragment":{
                dealInTopicFragment(model, propValue, props);
                break;
            }
            default:
                break;
        }

        return props;
    }

    /**
     * Picks the shareid label from the clicked view id; view ids without a case leave props
     * unchanged.
     */
    public static void setShareParams(StatisticsModel model, String model1, Map<String, String> props) {
        // A view id of zero or below skips the switch, so models without a recorded view add no
        // shareid.
        if (model.getViewId() > 0) {
            switch (model.getViewId()) {
                case R.id.view_share_wx:
                    props.put("shareid", "微信");
                    break;
                case R.id.view_share_wxq:
                    props.put("shareid", "朋友圈");
                    break;
                case R.id.view_share_weibo:
                    props.put("shareid", "微博");
                    break;
                case R.id.view_share_qq:
                    props.put("shareid", "QQ");
                    break;
                case R.id.view_share_qzone:
                    props.put("shareid", "QQ空间");
                    break;
                case R.id.view_share_report:
                    props.put("shareid", "举报");
                    break;
                case R.id.view_share_delete:
                    props.put("shareid", "删除");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the event id to report, which may differ from the model's: a blank propValue returns
     * it untouched, otherwise some events are renamed or replaced by an empty string.
     */
    public static String updateEventId(StatisticsModel model, String propValue) {
        String event = model.getEventId();
        if (TextUtils.isEmpty(propValue)){
            return event;
        }
        switch (model.getEventId()){
            // One registration reports two events: propValue 0 gives the close event, any other
            // integer the open event; a non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            case "usr/click/opensize_btn/goodsdetail":{
                if (Integer.parseInt(propValue) == 0){
                    event = "usr/click/closesize_btn/goodsdetail";
                }else{
                    event = "usr/click/opensize_btn/goodsdetail";
                }
                break;
            }
            // For these like and follow events propValue is a key map; when its isClick key is
            // exactly the string true, an empty event id is returned, otherwise the original id is
            // kept.
            case "usr/click/like_btn-post/follow":
            case "usr/click/like_btn-post/recommend":
            case "usr/click/follow_btn-post/recommend":
            case "usr/click/like_btn-post/postlandingpage":
            case "usr/click/follow_btn-post/postlandingpage":
            case "usr/click/like_btn-minipost/follow":
            case "usr/click/like_btn-minipost/topiclandingpage":
            case "usr/click/like_btn-minipost/shapelandingpage": {
                if ("true".equals(StringUtils.string2Map(propValue).get("isClick"))){
                    event = "";
                }
                break;
            }
            // Same isClick rule, applied to the recommended-user follow button.
            case "usr/click/follow_btn-recusr/follow":{
                if ("true".equals(StringUtils.string2Map(propValue).get("isClick"))){
                    event = "";
                }
                break;
            }
            default:
                break;
        }
        return event;
    }
}
