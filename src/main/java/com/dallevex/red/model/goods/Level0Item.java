/*
 * Forms the top level of an expandable filter list: each item is one filter group, its children
 * are Level1DataItem options, and getItemType and getLevel both return 0 to place it in the
 * adapter. Besides the children kept by the library base class, it holds the labels picked so far,
 * an extra child list, and per-group lists of selected sale states, genders and price ranges. The
 * gender, sale status, price range and selection getters create their lists lazily, so callers get
 * a usable list even before any setter runs.
 */
package com.dallevex.red.model.goods;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.PriceRange;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class Level0Item extends AbstractExpandableItem<Level1DataItem> implements MultiItemEntity {
    public String title;
    public List<String> selectedList;
    public boolean isShownAllData;
    /**
     * Second child list, separate from the base class children; it stays null until
     * addExtendSubItem first runs.
     */
    public List<Level1DataItem> extendSubItem;
    /**
     * Backs getSaleStatusList.
     */
    public List<Integer> scaleStatusList;
    public List<Integer> genderList;
    public List<PriceRange> priceRangeList;
    /**
     * One of the FilterType constants; it is 0 (SHAPE) unless a constructor or setter assigns it.
     */
    public int filterType;

    public Level0Item(String title) {
        this.title = title;
    }

    public void addExtendSubItem(Level1DataItem levelDataItem) {
        if (extendSubItem == null) {
            extendSubItem = new ArrayList<>();
        }
        extendSubItem.add(levelDataItem);
    }

    /**
     * Appends to the base class child list, creating it first when getSubItems returns null.
     */
    public void addSubItem(List<Level1DataItem> subItems) {
        if (getSubItems() == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.addAll(subItems);
    }

    /**
     * Does nothing when no label is selected; otherwise it unmarks every child and empties the
     * selection list, keeping the same list object.
     */
    public void clearSelectList() {
        if (selectedList == null || selectedList.isEmpty()) {
            return;
        }
        for (Level1DataItem level1Item : getSubItems()) {
            level1Item.setSelected(false);
        }
        getSelectedList().clear();
    }

    public List<Level1DataItem> getExtendSubItem() {
        return extendSubItem;
    }

    public int getFilterType() {
        return filterType;
    }

    public List<Integer> getGenderList() {
        if (genderList == null) {
            genderList = new ArrayList<>();
        }
        return genderList;
    }

    /**
     * Rebuilds priceRangeList from the first child's bounds, so it discards whatever
     * setPriceRangeList stored and clears that very list object. Both bounds below 0 mean no price
     * was entered and yield an empty list; bounds 0 and 50000 yield a single PriceRange(0, 50000).
     * Without a first child the current list is returned, or a new empty list that is not stored.
     */
    public List<PriceRange> getInputPriceRangeList() {
        Level1DataItem levelItem = getSubItem(0);
        if (levelItem != null) {
            if (priceRangeList == null) {
                priceRangeList = new ArrayList<>();
            } else {
                priceRangeList.clear();
            }
            if (levelItem.getPriceMin() < 0 && levelItem.getPriceMax() < 0) {
                if (priceRangeList == null) {
                    return new ArrayList<>();
                } else {
                    return priceRangeList;
                }
            }
            PriceRange range = new PriceRange(levelItem.getPriceMin(), levelItem.getPriceMax());
            priceRangeList.add(range);
            return priceRangeList;
        } else {
            if (priceRangeList == null) {
                return new ArrayList<>();
            } else {
                return priceRangeList;
            }
        }
    }

    public List<PriceRange> getPriceRangeList() {
        if (priceRangeList == null) {
            priceRangeList = new ArrayList<>();
        }
        return priceRangeList;
    }

    public List<Integer> getSaleStatusList() {
        if (scaleStatusList == null) {
            scaleStatusList = new ArrayList<>();
        }
        return scaleStatusList;
    }

    public List<String> getSelectedList() {
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        return selectedList;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShownAllData() {
        return isShownAllData;
    }

    public void setFilterType(@FilterType int filterType) {
        this.filterType = filterType;
    }

    public void setGenderList(List<Integer> genderList) {
        this.genderList = genderList;
    }

    public void setPriceRangeList(List<PriceRange> priceRangeList) {
        this.priceRangeList = priceRangeList;
    }

    public void setSelectedList(List<String> selectedList) {
        this.selectedList = selectedList;
    }

    public void setShownAllData(boolean shownAllData) {
        isShownAllData = shownAllData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Resolves the title from a string resource through the application object, so the application
     * must already exist.
     */
    public Level0Item(int stringId, @FilterType int filterType) {
        this.title = RedApplication.getRedApplication().getString(stringId);
        this.filterType = filterType;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }


    /**
     * Values for filterType; kept in source only.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterType {
        int SHAPE = 0;
        int FASHION = 1;
        int FEATURE = 2;
        int COLOR = 3;
        int GENDER = 4;
        int PRICE = 5;
        int YEAR = 6;
        int SALE_STATUS = 7;
    }
}
