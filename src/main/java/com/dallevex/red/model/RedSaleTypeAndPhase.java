/*
 * Extends SaleTypeAndPhase with selection state and an optional count for one selectable entry.
 * The constructors build it from an id and a label, from an existing SaleTypeAndPhase, or from a
 * label alone, and getShowLabel renders its text.
 */
package com.dallevex.red.model;

import com.dallevex.red.data.model.SaleTypeAndPhase;
import com.dallevex.red.data.model.Value;

import java.util.ArrayList;

/**
 * 描述: 红集的saleType和salePhase
 */
public class RedSaleTypeAndPhase extends SaleTypeAndPhase {
    public long count;
    public boolean showCount; // 是否显示count
    public boolean isSelected;// 当前项是否被选中

    public RedSaleTypeAndPhase(boolean isSelected, int saleTypeId, String saleLabel) {
        this.isSelected = isSelected;
        saleType = new Value(saleTypeId, saleLabel);
    }

    public RedSaleTypeAndPhase(boolean isSelected, SaleTypeAndPhase saleTypeAndPhase) {
        this.isSelected = isSelected;
        saleType = saleTypeAndPhase.getSaleType();
        salePhase = saleTypeAndPhase.getSalePhase();
    }

    public RedSaleTypeAndPhase(String saleLabel) {
        // The label-only entry uses id -1 for its saleType and for its single salePhase value, and
        // it starts selected.
        saleType = new Value(-1, saleLabel);
        ArrayList<Value> list = new ArrayList<>();
        list.add(new Value(-1, saleLabel));
        salePhase = list;
        isSelected = true;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isShowCount() {
        return showCount;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public String getShowLabel() {
        // When showCount is true, appends the count right after the label with no separator,
        // otherwise returns the label alone; a label "All" with count 12 gives "All12".
        return getSaleType().getLabel() + (isShowCount() ? getCount() : "");
    }

}
