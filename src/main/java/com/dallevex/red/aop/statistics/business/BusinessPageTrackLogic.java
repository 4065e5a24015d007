/*
 * Supplies page-view tracking overrides for fragments, matched by their simple class name.
 * getEventId gives a replacement event id only for the shape result page. getPropMap gives id
 * props read by reflection from fields of the fragment. Both return null for pages they don't
 * handle.
 */
package com.dallevex.red.aop.statistics.business;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dallevex.red.aop.utils.ReflectionUtils;
import com.dallevex.red.ui.home.shapes.ShapeRelateFragment;
import com.dallevex.red.ui.home.users.RecommendUserFragment;
import com.dallevex.red.ui.library.detail.LibraryDetailFragment;
import com.dallevex.red.ui.library.shape.ShapeResultFragment;
import com.dallevex.red.ui.post.PostFragment;
import com.dallevex.red.ui.topic.TopicFragment;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 页面跟踪相关
 * 关于事件id的逻辑 {@link BusinessPageTrackLogic#getEventId(String, Fragment)}
 * 关于props里面额外参数的逻辑 {@link BusinessPageTrackLogic#getPropMap(String, Fragment)}
 */
public class BusinessPageTrackLogic {

    /**
     * 形制结果页按形制名和页面类型返回不同的事件id，其他页面返回null
     */
    public static String getEventId(String pageName, Fragment fragment) {
        // A non-empty mShapeName takes precedence over mPageType. Otherwise page 1 and page 2 each
        // give their own id, and any other value, including 0 or a negative, falls through to
        // null. Example: an empty name with mPageType 2 yields "sys/pageshow/salegoods".
        if (pageName.equals(ShapeResultFragment.class.getSimpleName())) {
            int page = ReflectionUtils.getIntByFieldName(fragment, "mPageType");
            String shapeName = ReflectionUtils.getStringByFieldName(fragment, "mShapeName");
            if (!TextUtils.isEmpty(shapeName)) {
                return "sys/pageshow/goodsshap";
            } else if (page > 0) {
                if (page == 1) {
                    return "sys/pageshow/newgoods";
                } else if (page == 2) {
                    return "sys/pageshow/salegoods";
                }
            }
        }
        return null;
    }


    /**
     * Always returns a new one-entry map with the named long field's value as a string under key.
     */
    @NotNull
    public static Map<String, String> getIdMapParams(Fragment fragment, String key, String field) {
        Map<String, String> mapParams = new HashMap<>();
        long value = ReflectionUtils.getLongByFieldName(fragment, field);
        mapParams.put(key, String.valueOf(value));
        return mapParams;
    }

    /**
     * 按页面名取props里携带的id参数，未匹配的页面返回null
     */
    public static Map<String, String> getPropMap(String pageName, Fragment fragment) {
        if (pageName.equals(LibraryDetailFragment.class.getSimpleName())) {
            return getIdMapParams(fragment, "goodsid", "mGoodsId");
        } else if (pageName.equals(PostFragment.class.getSimpleName())) {
            // The post page always also sends goodsid, topicid and shapeid, each fixed at "0",
            // next to its own postid.
            Map<String, String> mapParams = getIdMapParams(fragment, "postid", "mPostId");
            mapParams.put("goodsid", "0");
            mapParams.put("topicid", "0");
            mapParams.put("shapeid", "0");
            return mapParams;
        } else if (pageName.equals(ShapeRelateFragment.class.getSimpleName())) {
            return getIdMapParams(fragment, "shapeid", "mShapeId");
        } else if (pageName.equals(RecommendUserFragment.class.getSimpleName())) {
            return getIdMapParams(fragment, "position", "mShapeId");
        } else if (pageName.equals(TopicFragment.class.getSimpleName())) {
            return getIdMapParams(fragment, "topicid", "mTopicId");
        }
        return null;
    }
}
