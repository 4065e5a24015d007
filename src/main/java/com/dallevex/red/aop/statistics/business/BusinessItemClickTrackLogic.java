/*
 * Builds the extra properties attached to an item-click statistics event, and can change that
 * event's id. getPropMap creates one map and hands it to the helper chosen by the page's simple
 * class name. Each helper fills the map only when the clicked object has the expected type and
 * data, so pages without a case get an empty map. Some helpers look up the page's id field through
 * ReflectionUtils by page name, so they need a non-empty currentPage. updateEventId is separate
 * and takes both the page and the event id from the model.
 */
package com.dallevex.red.aop.statistics.business;

import android.text.TextUtils;

import com.dallevex.red.aop.statistics.StatisticsModel;
import com.dallevex.red.aop.utils.ReflectionUtils;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.data.model.PostGoods;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.widget.GoodsAlbumItemView;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class BusinessItemClickTrackLogic {

    /**
     * 添加需要额外上报的数据
     */
    public static Map<String, String> getPropMap(StatisticsModel model, int index,
            Object target, String currentPage, Object pageParam) {

        RedLog.d("page " + currentPage);
        // A new map is made on every call, so properties never carry over between clicks, and it
        // is returned even when no helper writes to it.
        Map<String, String> propMap = new HashMap<>();
        // Switching on a String throws NullPointerException when currentPage is null, so callers
        // must pass a page name. Matching is exact and case-sensitive, as in "LibraryFragment".
        switch (currentPage) {
            case "LibraryFragment":
                dealInLibraryFragment(index, target, pageParam, propMap);
                break;
            case "LibraryDetailFragment":
                dealInLibraryDetailFragment(target, currentPage, propMap);
                break;
            case "TopicFragment":
                dealInTopicFragment(target, currentPage, propMap);
                break;
            case "ShapeRelateFragment":
                dealInShapeRelateFragment(target, currentPage, propMap);
                break;
            case "RecommendTabFragment":
                dealInRecommendTabFragment(target, propMap);
                break;
            case "FollowTabFragment":
                dealInFollowTabFragment(target, propMap);
                break;
            case "PostFragment":
                // The PostFragment and RelationFragment helpers run only when pageParam is a
                // String. Any other type, including null, skips the helper and leaves the map
                // empty.
                if (pageParam instanceof String) {
                    dealInPostFragment(target, (String) pageParam, propMap);
                }
                break;
            case "RelationFragment":
                if (pageParam instanceof String) {
                    dealInRelationFragment((String) pageParam, propMap);
                }
                break;
            case "GoodsReviewFragment":
                dealInGoodsReviewFragment(target, propMap);
                break;
            case "SearchUserFragment":
                dealInSearchUserFragment(propMap);
                break;
            default:
                break;
        }

        // Only the "usr/click/minipost" event, which is registered for the four staggered-card
        // pages, has its map passed through StringUtils.generalMapWithItemInfo. The isEmpty check
        // runs first, so equals is never called on a null id.
        if (!TextUtils.isEmpty(model.getEventId())
                && model.getEventId().equals("usr/click/minipost")) {
            return StringUtils.generalMapWithItemInfo(propMap);
        }

        return propMap;
    }

    /**
     * Adds nothing, so this page's case yields an empty map.
     */
    public static void dealInSearchUserFragment(Map<String, String> propMap) {

    }

    public static void dealInGoodsReviewFragment(Object target, Map<String, String> propMap) {
        if (target instanceof RedPost) {
            RedPost redPost = (RedPost) target;
            // A wrapper without an inner post returns before any key is written, so the map stays
            // empty rather than half-filled.
            if (redPost.getPost() == null) {
                return;
            }
            propMap.put("position", "攻略测评页/迷你动态卡片");
            propMap.put("postid", String.valueOf(redPost.getPost().getId()));
        }
    }

    /**
     * 个人主页 - 关注的人（我/Ta）列表埋点处理
     */
    public static void dealInRelationFragment(String pageParam, Map<String, String> propMap) {
        try {
            // pageParam must be a decimal integer. A NumberFormatException from text such as "abc"
            // is swallowed and leaves the map unchanged, and numbers other than 0 to 3 add no
            // position.
            int inWhere = Integer.parseInt(pageParam);
            switch (inWhere) {
                case 0:
                    propMap.put("position", "我的/我关注的人/用户条目");
                    break;
                case 1:
                    propMap.put("position", "我的/关注我的人/用户条目");
                    break;
                case 2:
                    propMap.put("position", "Ta关注的人/用户条目");
                    break;
                case 3:
                    propMap.put("position", "关注Ta的人/用户条目");
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取帖子item的点击事件
     * @param target 代表帖子item对应的pojo
     * @param propMap 额外需要上传的参数
     */
    public static void dealInShapeRelateFragment(Object target, String currentPage, Map<String, String> propMap) {
        // This needs both a RedPost target and a non-empty page name, because the shape id is
        // looked up by page name. Otherwise nothing is added.
        if (target instanceof RedPost && !TextUtils.isEmpty(currentPage)) {
            RedPost redPost = (RedPost) target;
            if (redPost.getPost() == null) {
                return;
            }
            // Reads the page's "mShapeId" value through ReflectionUtils and writes the result
            // unchanged as "shapeid".
            long shapeId = ReflectionUtils.getLongByCurrentPage(currentPage, "mShapeId");
            propMap.put("position", "形制聚合页/关联动态/迷你动态卡片");
            propMap.put("postid", String.valueOf(redPost.getPost().id));
            propMap.put("shapeid", String.valueOf(shapeId));
        }
    }

    public static void dealInTopicFragment(Object target, String currentPage, Map<String, String> propMap) {
        if (target instanceof RedPost && !TextUtils.isEmpty(currentPage)) {
            RedPost redPost = (RedPost) target;

            if (redPost.getPost() == null) {
                return;
            }

            // This is the same lookup as on the shape page, with the field name "mTopicId".
            long topicId = ReflectionUtils.getLongByCurrentPage(currentPage, "mTopicId");
            propMap.put("position", "话题详情页/关联动态/迷你动态卡片");
            propMap.put("postid", String.valueOf(redPost.getPost().getId()));
            propMap.put("topicid", String.valueOf(topicId));
        }
    }

    public static void dealInFollowTabFragment(Object target, Map<String, String> propMap) {
        if (target instanceof RedPost) {
            RedPost redPost = (RedPost) target;

            if (redPost.getPost() == null) {
                return;
            }
            propMap.put("position", "首页/关注/动态卡片");
            // isHot decides source_type: a hot post is reported as "behavior", any other as
            // "follow".
            propMap.put("source_type", redPost.isHot() ? "behavior" : "follow");
            propMap.put("postid", String.valueOf(redPost.getPost().getId()));
        }
    }

    /**
     * Unlike the other post helpers, this one writes no postid and does not check the inner post,
     * so a RedPost without one still gets position and recommend_type.
     */
    public static void dealInRecommendTabFragment(Object target, Map<String, String> propMap) {
        if (target instanceof RedPost) {
            RedPost redPost = (RedPost) target;
            propMap.put("position", "首页/推荐/动态卡片");
            propMap.put("recommend_type", redPost.isHot() ? "hot" : "normal");
        }
    }

    public static void dealInLibraryFragment(int index, Object target, Object pageParam, Map<String, String> propMap) {
        if (target instanceof RedGoods) {
            RedGoods redGoods = (RedGoods) target;
            // Item type 101 adds the user id and the id of one album, and 102 adds a position and
            // the goods id. Any other type adds nothing.
            switch (redGoods.getItemType()) {
                case 101: // 清单

                    propMap.put("usrid", String.valueOf(UserUtils.getUdbId()));
                    // index picks the album from this item's album list, so it must lie between 0
                    // and size minus 1. For example, index 2 reports the id of the third album.
                    GoodsAlbum goodsAlbum = redGoods.getGoodsAlbums().get(index);
                    propMap.put("listid", String.valueOf(goodsAlbum.id));

                    break;
                case 102: // 单品
                    propMap.put("position", "图书馆/单品推荐流/单品卡片");
                    propMap.put("goodsid", String.valueOf(redGoods.getId()));
                    break;
                default:
                    break;
            }
        } else if (target instanceof GoodsAlbum) {
            GoodsAlbum goodsAlbum = (GoodsAlbum) target;
            propMap.put("position", "图书馆/清单");
            propMap.put("listid", String.valueOf(goodsAlbum.getId()));
            // list_type is added only when pageParam is a GoodsAlbumItemView, taking its value
            // from getTypeName().
            if (pageParam instanceof GoodsAlbumItemView) {
                GoodsAlbumItemView goodsAlbumItemView = (GoodsAlbumItemView) pageParam;
                propMap.put("list_type", goodsAlbumItemView.getTypeName());
            }
        }
    }

    public static void dealInPostFragment(Object target, String pageParam, Map<String, String> propMap) {
        if (target instanceof PostGoods) {
            PostGoods postGoods = (PostGoods) target;
            propMap.put("goodsid", String.valueOf(postGoods.id));
            // The post id is pageParam unchanged, not a value read from the target.
            propMap.put("postid", pageParam);
        }
    }

    public static void dealInLibraryDetailFragment(Object target, String currentPage, Map<String, String> propMap) {
        if (target instanceof RedPost && !TextUtils.isEmpty(currentPage)) {
            RedPost redPost = (RedPost) target;

            if (redPost.getPost() == null) {
                return;
            }

            // This is the same page lookup as on the shape and topic pages, with the field name
            // "mGoodsId".
            long goodId = ReflectionUtils.getLongByCurrentPage(currentPage, "mGoodsId");
            propMap.put("position", "单品详情页/关联动态/迷你动态卡片");
            propMap.put("postid", String.valueOf(redPost.getPost().id));
            propMap.put("goodsid", String.valueOf(goodId));
        }
    }

    /**
     * 是否需要更新 eventId
     */
    public static String updateEventId(StatisticsModel model, int index, Object target) {
        String eventId = model.getEventId();
        String currentPage = model.getPage();
        // A null page throws here too. Only PublishFragment can change the id: an index above 8,
        // such as 9, returns "", while 0 to 8 keep the model's id. Every other page gets the
        // model's id unchanged.
        switch (currentPage) {
            case "PublishFragment":
                if (index > 8) {
                    eventId = "";
                }
                break;
            default:
                break;
        }

        return eventId;
    }

}
