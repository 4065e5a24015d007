/*
 * Builds the attribute map for a page-level tracking event. getPropMap picks a parameter key and a
 * fragment field name from the page's simple class name. getIdMapParams reads that field by
 * reflection into a one-entry map. Pages not listed get null.
 */
package com.dallevex.red.data.statistics.business;

import androidx.fragment.app.Fragment;

import com.dallevex.red.data.statistics.utils.ReflectionUtils;
import com.dallevex.red.ui.home.shapes.ShapeRelateFragment;
import com.dallevex.red.ui.home.users.RecommendUserFragment;
import com.dallevex.red.ui.library.detail.LibraryDetailFragment;
import com.dallevex.red.ui.post.PostFragment;
import com.dallevex.red.ui.topic.TopicFragment;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * @Desc: -处理页面业务的类
 */
public class BusinessPageTrackLogic {

  /**
   * pageName is compared with simple class names by calling equals on it, so it must be non-null.
   * Unlisted pages return null, not an empty map.
   */
  public static Map<String, String> getPropMap(String pageName, Fragment fragment) {
    // 单品详情页
    if (pageName.equals(LibraryDetailFragment.class.getSimpleName())) {
      return getIdMapParams(fragment, "goodsid", "mGoodsId");
    }
    // 指定动态详情页
    if (pageName.equals(PostFragment.class.getSimpleName())) {
      return getIdMapParams(fragment, "postid", "mPostId");
    }
    // 形制聚合页
    if (pageName.equals(ShapeRelateFragment.class.getSimpleName())) {
      return getIdMapParams(fragment, "shapeid", "mShapeId");
    }
    // 推荐用户页
    if (pageName.equals(RecommendUserFragment.class.getSimpleName())) {
      return getIdMapParams(fragment, "position", "mShapeId");
    }
    // 话题聚合页
    if (pageName.equals(TopicFragment.class.getSimpleName())) {
      return getIdMapParams(fragment, "topicid", "mTopicId");
    }
    return null;
  }

  /**
   * -获取页面通用的参数 Map 的简单方式
   *
   * @param paramName   参数的键
   * @param fieldName   Fragment 中的字段名称
   */
  @NotNull
  public static Map<String, String> getIdMapParams(Fragment fragment, String paramName, String fieldName) {
    Map<String, String> attrMap = new HashMap<>();
    // The map always holds exactly one entry, the reflected field value converted with
    // String.valueOf.
    attrMap.put(paramName, String.valueOf(ReflectionUtils.getIdByFieldName(fragment, fieldName)));
    return attrMap;
  }
}
