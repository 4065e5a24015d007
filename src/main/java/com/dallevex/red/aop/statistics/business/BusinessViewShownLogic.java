/*
 * Builds the extra props for view-shown events. The returned map is always new and non-null. It
 * gets an entry only on LibraryFragment when the view is the goods album view and the object is a
 * GoodsAlbumsForHome; the album name then goes under "event".
 */
package com.dallevex.red.aop.statistics.business;

import android.view.View;

import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsModel;
import com.dallevex.red.data.model.GoodsAlbumsForHome;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description
 * 特殊view show事件透传参数
 */
public class BusinessViewShownLogic {

    /**
     * 获取view onShown要传送的参数
     */
    public static Map<String, String> getPropMap(View view, StatisticsModel model, String pageName, Object object) {
        Map<String, String> mapParams = new HashMap<>();
        String shortPageName = pageName;
        // A String switch calls pageName's hashCode, so pageName must not be null.
        switch (shortPageName) {
            case "LibraryFragment":
                packageLibraryMap(view, model, pageName, object, mapParams);
                break;
            default:
                break;
        }
        return mapParams;
    }

    /**
     * Writes into the caller's map instead of returning one. Any other view id or object type
     * leaves the map unchanged.
     */
    public static void packageLibraryMap(View view, StatisticsModel model, String pageName, Object object, Map<String, String> mapParams) {
        if (view.getId() == R.id.goods_album_view) {
            if (object instanceof GoodsAlbumsForHome) {
                GoodsAlbumsForHome goodsAlbumsForHome = (GoodsAlbumsForHome) object;
                mapParams.put("event", goodsAlbumsForHome.getName());
            }
        }
    }
}
