/*
 * Builds the attributes for item-shown tracking events on post cards and library goods cards.
 * Page-level ids are read by reflection from a named field of the hosting Fragment. The map
 * builders return a map, or null for cases they do not handle. The send methods wrap each map in a
 * TrackData with the model's event id and pass it to OnViewShownListener.onShown.
 */
package com.dallevex.red.data.statistics.business;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.statistics.StatisticsModel;
import com.dallevex.red.data.statistics.event.ItemShownEventData;
import com.dallevex.red.data.statistics.event.TrackData;
import com.dallevex.red.data.statistics.utils.ReflectionUtils;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.home.shapes.ShapeRelateFragment;
import com.dallevex.red.ui.library.detail.LibraryDetailFragment;
import com.dallevex.red.ui.topic.TopicFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * @Desc: 处理 item 展示属性的类
 */
public class BusinessItemShownLogic {

  /**
   * -获取参数 Map 的简单方式
   *
   * @param position      item 位置描述
   * @param dataId        Fragment 中保存 id 的字段名称
   * @param dataNameForId 对 id 的标识
   */
  @NotNull
  public static Map<String, String> getMapParams(Fragment fragment,
      Post post,
      String position,
      String dataId,
      String dataNameForId) {
    // position is put even when null, since HashMap accepts null values.
    Map<String, String> attrMap = new HashMap<>();
    attrMap.put("position", position);
    if (post != null) {
      attrMap.put("postid", String.valueOf(post.getId()));
    }
    // The id is added only when both the field name and the key are non-empty. For example,
    // ("mGoodsId", "goodsid") puts the fragment's mGoodsId value under "goodsid". Passing null for
    // both skips reflection entirely.
    if (!TextUtils.isEmpty(dataId) && !TextUtils.isEmpty(dataNameForId)) {
      attrMap.put(dataNameForId, String.valueOf(ReflectionUtils.getIdByFieldName(fragment, dataId)));
    }
    return attrMap;
  }

  /**
   * -获取大卡片 Map
   */
  @NotNull
  public static Map<String, String> getBigPostMap(RedPost redPost, String pageName) {
    // redPost and its post must be non-null here, because both are dereferenced before any check.
    Post post = redPost.getPost();
    int recommendType = post.getRecommendType();
    Map<String, String> attrMap = new HashMap<>();
    attrMap.put("postid", String.valueOf(post.getId()));
    // 因为在推荐流和关注流存在同一个 item，所以根据页面名称分辨位置
    if (pageName.equals(RecommendTabFragment.class.getSimpleName())) {
      attrMap.put("position", "首页/推荐/动态卡片");
      // "hot" is reported only when the recommend type equals Constants.RecommendType.HOT. Every
      // other value is reported as "normal".
      attrMap.put("recommend_type", recommendType == Constants.RecommendType.HOT ? "hot" : "normal");
    } else {
      attrMap.put("position", "首页/关注/动态卡片");
      // The follow branch uses a different flag, redPost.isHot(), and a different key,
      // source_type.
      attrMap.put("source_type", redPost.isHot() ? "behavior" : "follow");
    }
    return attrMap;
  }

  public static Map<String, String> getMiniPostMap(RedPost redPost,
      String pageName,
      Fragment fragment) {
    // Only staggered mini cards are handled. Other item types return null, as do pages not matched
    // below.
    if (redPost.getItemType() != RedPost.ItemType.TYPE_STAGGERED) {
      return null;
    }
    Post post = redPost.getPost();
    if (pageName.equals(FollowTabFragment.class.getSimpleName())) {
      return getMapParams(fragment, post, "首页/关注/你可能感兴趣的内容/迷你动态卡片", null, null);
    }
    // 单品详情页
    if (pageName.equals(LibraryDetailFragment.class.getSimpleName())) {
      return getMapParams(fragment, post, "单品详情页/关联动态/迷你动态卡片", "mGoodsId", "goodsid");
    }
    // 话题页
    if (pageName.equals(TopicFragment.class.getSimpleName())) {
      return getMapParams(fragment, post, "话题详情页/关联动态/迷你动态卡片", "mTopicId", "topicid");
    }
    // 形制详情页
    if (pageName.equals(ShapeRelateFragment.class.getSimpleName())) {
      return getMapParams(fragment, post, "形制聚合页/关联动态/迷你动态卡片", "mShapeId", "shapeid");
    }
    return null;
  }

  /**
   * -为每个单品专辑组装 item Shown 事件并通知监听者
   */
  public static void sendGoodsAlbumEvent(ItemShownEventData.OnViewShownListener onViewShownListener,
      List<GoodsAlbum> goodsAlbums,
      String pageName,
      StatisticsModel model) {
    Map<String, String> attrMap;
    // Each album gets its own onShown call, with a fresh map holding only listid. All of them
    // share the model's event id, and an empty list sends nothing.
    for (GoodsAlbum goodsAlbum : goodsAlbums) {
      long albumId = goodsAlbum.getId();
      attrMap = new HashMap<>();
      attrMap.put("listid", String.valueOf(albumId));
      onViewShownListener.onShown(pageName,
          new TrackData(model.getEventId(), attrMap));
    }
  }

  /**
   * -组装单品 item Shown 事件并通知监听者
   */
  public static void sendGoodsShownEvent(ItemShownEventData.OnViewShownListener onViewShownListener,
      String pageName,
      StatisticsModel model,
      RedGoods redGoods) {
    Map<String, String> attrMap = new HashMap<>();
    attrMap.put("position", "图书馆/单品推荐流/单品卡片");
    attrMap.put("goodsid", String.valueOf(redGoods.getId()));
    onViewShownListener.onShown(pageName,
        new TrackData(model.getEventId(), attrMap));
  }

  /**
   * -面向图书馆页面的埋点上报
   */
  public static void sendLibraryPageMap(ItemShownEventData.OnViewShownListener onViewShownListener,
      int position,
      BaseQuickAdapter baseQuickAdapter,
      String pageName,
      StatisticsModel model) {
    // position must be a valid index into the adapter's data, and that element must be a RedGoods,
    // or the get or the cast throws.
    RedGoods redGoods = (RedGoods) baseQuickAdapter.getData().get(position);
    List<GoodsAlbum> goodsAlbums = redGoods.getGoodsAlbums();
    int itemType = redGoods.getItemType();
    // Only types 101 and 102 send events. The album list is used only by type 101, and any other
    // type sends nothing.
    switch (itemType) {
      // 专辑推荐流，遍历
      case 101:
        sendGoodsAlbumEvent(onViewShownListener,
            goodsAlbums,
            pageName,
            model);
        break;
      // 单品推荐流
      case 102:
        sendGoodsShownEvent(onViewShownListener,
            pageName,
            model,
            redGoods);
        break;
      default:
        break;
    }

  }

}
