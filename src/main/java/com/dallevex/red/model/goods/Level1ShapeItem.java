/*
 * Second level of the shape filter list: a titled entry of item type 4 whose children are
 * Level2DataItem options, with a lazily created list of the labels selected under it.
 */
package com.dallevex.red.model.goods;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class Level1ShapeItem extends AbstractExpandableItem<Level2DataItem> implements MultiItemEntity {
    public String title;
    public List<String> selectedList;

    public Level1ShapeItem(String title) {
        this.title = title;
    }

    /**
     * Skips the work when nothing is selected; otherwise every child is unmarked and the selection
     * list is emptied in place.
     */
    public void clearSelectList() {
        if (selectedList == null || selectedList.isEmpty()) {
            return;
        }
        for (Level2DataItem level1Item : getSubItems()) {
            level1Item.setSelected(false);
        }
        getSelectedList().clear();
    }

    /**
     * Creates the list on first call, so it never returns null.
     */
    public List<String> getSelectedList() {
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        return selectedList;
    }

    public String getTitle() {
        return title;
    }

    public void setSelectedList(List<String> selectedList) {
        this.selectedList = selectedList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 4;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
