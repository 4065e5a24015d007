/*
 * Represents one selectable option under a Level0Item filter group, at level 1, with
 * Level2DataItem children allowed by its base class. Depending on the constructor it is built from
 * a title, a string resource, a Value (label and code) or a PriceRange, and it keeps the selection
 * flag, gender, sale status and price bounds used by the filters.
 */
package com.dallevex.red.model.goods;

import android.app.Application;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.PriceRange;
import com.dallevex.red.data.model.Value;

public class Level1DataItem extends AbstractExpandableItem<Level2DataItem> implements MultiItemEntity {
    public String title;
    public int gender;
    public boolean isSelected;
    public long priceMin;
    public long priceMax;
    public int saleStatus;
    public boolean isNewPriceStyle;

    public int getGender() {
        return gender;
    }

    /**
     * Type 6 marks the new price style row; all other options use type 1.
     */
    @Override
    public int getItemType() {
        return isNewPriceStyle() ? 6 : 1;
    }

    public long getPriceMax() {
        return priceMax;
    }

    public long getPriceMin() {
        return priceMin;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNewPriceStyle() {
        return isNewPriceStyle;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNewPriceStyle(boolean newPriceStyle) {
        isNewPriceStyle = newPriceStyle;
    }

    public void setPriceMax(long priceMax) {
        this.priceMax = priceMax;
    }

    public void setPriceMin(long priceMin) {
        this.priceMin = priceMin;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public Level1DataItem(String title) {
        this.title = title;
    }

    public Level1DataItem(int stringId) {
        this.title = RedApplication.getRedApplication().getString(stringId);
    }

    /**
     * The Value code is stored as the sale status.
     */
    public Level1DataItem(Value value) {
        this.title = value.label;
        this.saleStatus = value.code;
    }

    /**
     * Prices are divided by 100 with integer division for display: bounds 0 and 50000 give the
     * less-than text with 500, 10000 and 0 give the plus text with 100, and 10000 and 20000 give
     * the range text with 100 and 200. A null range leaves the title null and both bounds 0.
     */
    public Level1DataItem(PriceRange range) {
        if (range == null) {
            return;
        }
        Application application = RedApplication.getRedApplication();
        this.priceMin = range.getPriceMin();
        this.priceMax = range.getPriceMax();
        if (range.getPriceMin() == 0) {
            this.title = application.getString(R.string.library_price_less, range.getPriceMax() / 100L);
        } else if (range.getPriceMax() == 0) {
            this.title = application.getString(R.string.library_price_plus, range.getPriceMin() / 100L);
        } else {
            this.title = application.getString(R.string.library_price_range_str, range.getPriceMin() / 100L,
                    range.getPriceMax() / 100L);
        }
    }
}
