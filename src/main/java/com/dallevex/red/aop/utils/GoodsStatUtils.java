/*
 * Builds flat string maps that describe goods clicks and filter choices and sends them to
 * StatisticsManager under fixed event names. Position codes 0, 1 and 2 choose the page label; any
 * other code leaves the position key out.
 */
package com.dallevex.red.aop.utils;

import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.SaleTypeAndPhase;
import com.dallevex.red.data.model.Value;
import com.dallevex.red.model.GoodsFilterConfiguration;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.utils.GoodsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品点击事件
 */
public class GoodsStatUtils {

    /**
     * @param position 0 形制结果页，1 上新专区，2 优惠专区
     */
    public static void senGoodsClickEvent(int position, GoodsFilterConfiguration configuration, RedGoods goods) {

        Map<String, String> map = new HashMap<>();
        if (goods != null) {
            map.put("goodsid", String.valueOf(goods.getId()));
        }
        if (position == 0) {
            map.put("position", "形制结果页/单品卡片");
        } else if (position == 1) {
            map.put("position", "上新专区/单品卡片");
        } else if (position == 2) {
            map.put("position", "优惠专区/单品卡片");
        }

        // configuration must not be null. The event is sent even when goods is null or position is
        // unknown, so the map may lack goodsid and position.
        GoodsUtils.putGoodsFilter(map, configuration.getSaleTypeAndPhase());
        StatisticsManager.getInstance().onEvent("usr/click/goods", map);
    }

    public static void sendFilterLevel1Event(int position, SaleTypeAndPhase type, Value value) {
        Map<String, String> map = new HashMap<>();
        if (position == 0) {
            map.put("position", "形制结果页/单品类型筛选");
            if (type != null && type.getSaleType() != null) {
                map.put("goodscategory", type.getSaleType().getLabel());
            }
        } else {
            if (value == null) {
                return;
            }
            if (position == 1) {
                map.put("position", "上新专区/单品类型筛选");
            } else if (position == 2) map.put("position", "优惠专区/单品类型筛选");
            map.put("goodscategory", value.getLabel());
        }
        // Sends only when both position and category were set. Position 0 with a null type, or an
        // unknown position with a value, leaves one entry, and nothing is sent.
        if (map.size() >= 2) {
            StatisticsManager.getInstance().onEvent("usr/click/goodscategory_select", map);
        }
    }

    public static void sendFilterLevel2Event(int position, SaleTypeAndPhase type, Value value) {
        Map<String, String> map = new HashMap<>();
        if (position == 0) {
            map.put("position", "形制结果页/单品类型筛选");
            // value must be non-null here, while the other branch returns early when its required
            // input is missing.
            map.put("goodsstate", value.getLabel());

        } else {
            if (type == null || type.getSaleType() == null) return;
            if (position == 1) map.put("position", "上新专区/单品类型筛选");
            else if (position == 2) map.put("position", "优惠专区/单品类型筛选");
            map.put("goodscategory", type.getSaleType().getLabel());
        }
        // As in level 1, an unknown position leaves only goodscategory, so a size of 1 suppresses
        // the event.
        if (map.size() >= 2) {
            StatisticsManager.getInstance().onEvent("usr/click/goodsstate_select/goodsshap", map);
        }
    }

}
