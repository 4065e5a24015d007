/*
 * Builds the extra attributes sent with an item-click tracking event, chosen by the name of the
 * page the click came from. getPropMap creates one map and passes it to a per-page handler that
 * fills it in place. Each handler checks the runtime type of the clicked object and adds nothing
 * if it does not match. The handlers also read page data such as an id, or a page-type code, from
 * the dataId string. updateEventId can replace the model's event id with an empty string for late
 * positions on the publish page.
 */
package com.dallevex.red.data.statistics.business;

import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PostGoods;
import com.dallevex.red.data.statistics.StatisticsModel;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class BusinessItemClickTrackLogic {

  /**
   * 获取点击Item埋点时，需要携带的属性对应的Map
   *
   * @param model    埋点模型
   * @param position 点击的item的位置
   * @param object   点击的item的数据对象
   * @param pageName 页面名称
   * @param dataId   页面相关的数据，交给各页面的处理方法
   * @return 键值对，元素 key 是上报事件时所需要的参数名，而 value 即是参数名所对应的值
   */
  public static Map<String, String> getPropMap(
      StatisticsModel model,
      int position,
      Object object,
      String pageName,
      String dataId) {
    // The page name is logged before dispatch, so it is recorded even when no handler adds
    // anything.
    RedLog.d("page " + pageName);
    // Capacity 8 is enough, because no handler adds more than three entries.
    Map<String, String> propMap = new HashMap<>(8);
    // pageName must not be null, because a switch on a null String throws NullPointerException.
    // Names not listed fall through to default, and the caller gets an empty map.
    switch (pageName) {
      case "RecommendTabFragment":
        dealInRecommendTabFragment(propMap);
        break;
      case "FollowTabFragment":
        dealInFollowTabFragment(object, propMap);
        break;
      case "SearchUserFragment":
        dealInSearchUserFragment(propMap);
        break;
      case "RelationFragment":
        dealInRelationFragment(dataId, propMap);
        break;
      case "ShapeRelateFragment":
        dealInShapeRelateFragment(object, dataId, propMap);
        break;
      case "TopicFragment":
        dealInTopicFragment(object, dataId, propMap);
        break;
      case "LibraryFragment":
        dealInLibraryFragment(position, object, propMap);
        break;
      case "LibraryDetailFragment":
        dealInLibraryDetailFragment(object, dataId, propMap);
        break;
      case "PostFragment":
        dealInPostFragment(object, dataId, propMap);
        break;
      default:
        break;
    }
    // The map is empty when the page matched nothing, or when its handler added nothing, as with
    // the recommend, search-user and topic handlers.
    return propMap;
  }

  public static void dealInRecommendTabFragment(Map<String, String> propMap) {

  }

  /**
   * Both entries are added only when object is a RedPost whose getPost() is non-null. Otherwise
   * the map is left unchanged.
   */
  public static void dealInFollowTabFragment(Object object, Map<String, String> propMap) {
    if (object instanceof RedPost) {
      RedPost redPost = (RedPost) object;
      Post post = redPost.getPost();
      if (post != null) {
        propMap.put("position", "首页/关注/你可能感兴趣的内容");
        propMap.put("postid", String.valueOf(post.id));
      }
    }
  }

  public static void dealInSearchUserFragment(Map<String, String> propMap) {

  }

  /**
   * dataName is read as a page-type code from 0 to 3, each mapped to its own position label. For
   * example, "2" gives "Ta关注的人/用户条目". A null or non-numeric value makes parseInt throw, which is
   * caught and leaves the map empty. Numbers outside 0–3 add nothing.
   */
  public static void dealInRelationFragment(String dataName, Map<String, String> propMap) {
    try {
      int pageType = Integer.parseInt(dataName);
      switch (pageType) {
        case 3:
          propMap.put("position", "关注Ta的人/用户条目");
          break;
        case 2:
          propMap.put("position", "Ta关注的人/用户条目");
          break;
        case 1:
          propMap.put("position", "我的/关注我的人/用户条目");
          break;
        case 0:
          propMap.put("position", "我的/我关注的人/用户条目");
          break;
        default:
          break;
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * shapeid is copied from dataName without parsing, so whatever string the page passed is
   * reported.
   */
  public static void dealInShapeRelateFragment(Object object,
      String dataName,
      Map<String, String> propMap) {
    if (object instanceof RedPost) {
      RedPost redPost = (RedPost) object;
      Post post = redPost.getPost();
      if (post != null) {
        propMap.put("position", "形制聚合页/关联动态/迷你动态卡片");
        propMap.put("postid", String.valueOf(post.id));
        propMap.put("shapeid", dataName);
      }
    }
  }

  public static void dealInTopicFragment(Object object,
      String dataName,
      Map<String, String> propMap) {

  }

  /**
   * For type 101, position indexes the goods-album list of the clicked RedGoods. It must be a
   * valid index there, or get(position) throws. Type 102 ignores position and reports the goods id
   * of the item itself.
   */
  public static void dealInLibraryFragment(int position, Object object,
      Map<String, String> propMap) {
    if (object instanceof RedGoods) {
      RedGoods redGoods = (RedGoods) object;
      int itemType = redGoods.getItemType();
      switch (itemType) {
        // 单品专辑
        case 101:
          // usrid comes from the current user via UserUtils, not from the clicked item.
          propMap.put("usrid", String.valueOf(UserUtils.getUdbId()));
          propMap.put("listid", String.valueOf(redGoods.getGoodsAlbums().get(position).id));
          break;
        // 单品
        case 102:
          propMap.put("position", "图书馆/单品推荐流/单品卡片");
          propMap.put("goodsid", String.valueOf(redGoods.getId()));
          break;
        default:
          break;
      }
    }
  }

  /**
   * goodsid is copied from dataName as given, not read from the post.
   */
  public static void dealInLibraryDetailFragment(Object object,
      String dataName,
      Map<String, String> propMap) {
    if (object instanceof RedPost) {
      RedPost redPost = (RedPost) object;
      Post post = redPost.getPost();
      if (post != null) {
        propMap.put("position", "单品详情页/关联动态/迷你动态卡片");
        propMap.put("postid", String.valueOf(post.id));
        propMap.put("goodsid", dataName);
      }
    }
  }

  /**
   * Here the clicked object supplies the goods id, while the post id comes from dataName. This is
   * the reverse of the RedPost handlers above.
   */
  public static void dealInPostFragment(Object object,
      String dataName,
      Map<String, String> propMap) {
    if (object instanceof PostGoods) {
      PostGoods postGoods = (PostGoods) object;
      propMap.put("goodsid", String.valueOf(postGoods.id));
      propMap.put("postid", dataName);
    }
  }

  /**
   * The switch is on model.getPage(), so the page stored in the model decides the result. On
   * PublishFragment, any position above 8 returns an empty string: position 9 gives "", and
   * position 8 keeps the model's id. Every other page returns model.getEventId() unchanged.
   */
  public static String updateEventId(StatisticsModel model, int position, Object object,
      String dataName) {
    String eventName = model.getPage();
    String eventId = model.getEventId();
    switch (eventName) {
      case "PublishFragment":
        if (position > 8) {
          eventId = "";
        }
        break;
      default:
        break;
    }
    return eventId;
  }

}
