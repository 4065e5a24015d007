/*
 * Turns the goods filter stored by DbService into selectable UI lists, and formats goods prices
 * and filter labels. getShapeFilterList and getZoneFilterList read the stored GoodsFilter and pass
 * its lists through the convert2 methods. Those methods wrap each entry with a selected flag and
 * keep the source order. The price methods read a PriceRange, divide by 100 and format the result
 * through string resources from RedApplication's context. putGoodsFilter and
 * getGoodsFilterCategory copy labels out of a chosen SaleTypeAndPhase.
 */
package com.dallevex.red.utils;

import android.content.Context;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.model.GoodsFilter;
import com.dallevex.red.data.model.PriceRange;
import com.dallevex.red.data.model.SaleTypeAndPhase;
import com.dallevex.red.data.model.Value;
import com.dallevex.red.model.GoodsFilterConfiguration;
import com.dallevex.red.model.RedSaleTypeAndPhase;
import com.dallevex.red.model.RedValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoodsUtils {

    /**
     * Returns null when no filter is stored, when it has no sale types, or when that list converts
     * to empty. No converted entry starts selected, because the two-argument convert is called
     * with false. When from is non-zero, entries whose sale type code is 0 are dropped.
     */
    public static List<RedSaleTypeAndPhase> getShapeFilterList(int from) {
        GoodsFilter goodsFilter = DbService.getGoodsFilterOriginal();
        if (goodsFilter != null && goodsFilter.getSaleTypeAndPhases() != null) {
            List<RedSaleTypeAndPhase> data;
            List<SaleTypeAndPhase> list = goodsFilter.getSaleTypeAndPhases();
            data = convert2RedSaleTypeAndPhase(list, false);
            if (!data.isEmpty()) {
                String all = RedApplication.getContext().getResources().getString(R.string.common_all);
                for (Iterator<RedSaleTypeAndPhase> it = data.iterator(); it.hasNext(); ) {
                    RedSaleTypeAndPhase typeAndPhase = it.next();
                    if (from != 0 && typeAndPhase.getSaleType().getCode() == 0) {
                        it.remove();
                    }
                    // Each visited entry's phase list gets a leading Value with code -1, labelled
                    // with the common_all string, so index 0 of every phase list is the catch-all
                    // choice.
                    List<Value> phaseList = typeAndPhase.getSalePhase();
                    if (phaseList != null) {
                        phaseList.add(0, new Value(-1, all));
                    }
                }
                // The catch-all RedSaleTypeAndPhase is added at position 0 after the loop, so it
                // is never filtered by code and gets no phase prefix.
                data.add(0, new RedSaleTypeAndPhase(all));
                return data;
            }
        }
        return null;
    }

    /**
     * Removes only the first entry whose sale type code is 0. The break right after remove stops
     * the enhanced for loop before it reads the modified list again, which would otherwise throw
     * ConcurrentModificationException.
     */
    public static void removeType0(List<RedSaleTypeAndPhase> data) {
        for (SaleTypeAndPhase typeAndPhase : data) {
            if (typeAndPhase.getSaleType().getCode() == 0) {
                data.remove(typeAndPhase);
                break;
            }
        }
    }

    /**
     * An index of 1 picks the newest-and-hottest list, and any other index picks the
     * newest-and-max list. With no stored filter the result is an empty list, not null.
     * convert2RedValue also turns a null source list into an empty one.
     */
    public static List<RedValue> getZoneFilterList(int index) {
        List<RedValue> data = new ArrayList<>();

        GoodsFilter goodsFilter = DbService.getGoodsFilterOriginal();
        if (goodsFilter != null) {
            List<Value> list = index == 1 ? goodsFilter.getNewestAndHottest() : goodsFilter.getNewestAndMax();
            data = convert2RedValue(list);
        }
        return data;
    }

    /**
     * Same as the two-argument form, with the first entry marked selected.
     */
    public static List<RedSaleTypeAndPhase> convert2RedSaleTypeAndPhase(List<SaleTypeAndPhase> list) {
        return convert2RedSaleTypeAndPhase(list, true);
    }

    /**
     * list must not be null. Only index 0 can be selected, and only when isFirstSelected is true.
     */
    public static List<RedSaleTypeAndPhase> convert2RedSaleTypeAndPhase(List<SaleTypeAndPhase> list, boolean isFirstSelected) {
        List<RedSaleTypeAndPhase> data = new ArrayList<>();
        for (int i = 0; i < list.size(); ++i) {
            boolean selected = isFirstSelected && i == 0;
            data.add(new RedSaleTypeAndPhase(selected, list.get(i)));
        }
        return data;
    }

    /**
     * A null list yields an empty result. The first element is always marked selected.
     */
    public static List<RedValue> convert2RedValue(List<Value> list) {
        List<RedValue> data = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); ++i) {
                boolean selected = i == 0;
                data.add(new RedValue(selected, list.get(i)));
            }
        }
        return data;
    }

    /**
     * Unlike the one-argument form, this needs a non-null list and selects the first element only
     * when asked.
     */
    public static List<RedValue> convert2RedValue(List<Value> list, boolean isFirstSelected) {
        List<RedValue> data = new ArrayList<>();
        for (int i = 0; i < list.size(); ++i) {
            boolean selected = isFirstSelected && i == 0;
            data.add(new RedValue(selected, list.get(i)));
        }
        return data;
    }

    /**
     * Returns null for a null range or when min and max are both 0. Values use integer division by
     * 100, so 1999 shows as 19. When both are positive, the range_start string shows the min only:
     * 500 and 2000 give 5. When only one side is positive, that side is shown.
     */
    public static String getGoodsPrice(PriceRange priceRange) {
        if (priceRange != null && (priceRange.getPriceMin() != 0 || priceRange.getPriceMax() != 0)) {
            Context context = RedApplication.getContext();
            if (priceRange.getPriceMin() > 0 && priceRange.getPriceMax() > 0) {
                return context.getString(R.string.library_price_range_start, priceRange.getPriceMin() / 100);
            } else if (priceRange.getPriceMin() <= 0 && priceRange.getPriceMax() > 0) {
                return context.getString(R.string.library_price_range_just, priceRange.getPriceMax() / 100);
            } else if (priceRange.getPriceMin() > 0 && priceRange.getPriceMax() <= 0) {
                return context.getString(R.string.library_price_range_just, priceRange.getPriceMin() / 100);
            } else {
                // Reached when neither side is positive but they are not both zero, for example
                // min -5 and max 0; it shows 0.
                return context.getString(R.string.library_price_range_just, 0L);
            }
        }
        return null;
    }

    /**
     * Always returns a formatted string. A null range or a min of 0 or less formats as 0;
     * otherwise it shows min / 100, so 250 gives 2.
     */
    public static String getPriceMin(PriceRange priceRange) {
        Context context = RedApplication.getContext();
        long min = 0;
        if (priceRange != null && priceRange.getPriceMin() > 0) {
            min = priceRange.getPriceMin() / 100;
        }
        return context.getString(R.string.library_price_range_just, min);
    }

    /**
     * Returns null if the configuration, its SaleTypeAndPhase or that sale type is missing.
     */
    public static String getGoodsFilterCategory(GoodsFilterConfiguration goodsFilterConfig) {
        String category = null;
        if (goodsFilterConfig != null) {
            SaleTypeAndPhase saleTypeAndPhase = goodsFilterConfig.getSaleTypeAndPhase();
            if (saleTypeAndPhase != null && saleTypeAndPhase.getSaleType() != null) {
                category = goodsFilterConfig.getSaleTypeAndPhase().getSaleType().getLabel();
            }
        }
        return category;
    }

    /**
     * Writes into the caller's map. Keys are set only for parts that are present, so an old value
     * under a key survives when its part is missing. Only the first phase's label is sent, even
     * when several phases are set.
     */
    public static void putGoodsFilter(Map<String, String> param, SaleTypeAndPhase value) {
        if (value != null) {
            Value saleType = value.getSaleType();
            if (saleType != null) {
                param.put("goodscategory_type", saleType.getLabel());
            }
            List<Value> salePhase = value.getSalePhase();
            if (salePhase != null && !salePhase.isEmpty()) {
                param.put("goodsstate_type", salePhase.get(0).getLabel());
            }
        }
    }
}
