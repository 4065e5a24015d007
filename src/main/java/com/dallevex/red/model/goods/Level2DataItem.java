package com.dallevex.red.model.goods;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Level-2 shape value (item type 5) under a Level1ShapeItem; a tap toggles its selection.
 */
public class Level2DataItem implements MultiItemEntity {
    public String title;
    public boolean isSelected;

    public Level2DataItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
