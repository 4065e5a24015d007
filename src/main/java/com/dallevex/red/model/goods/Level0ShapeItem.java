/*
 * Top-level group of the shape filter list whose children are Level1ShapeItem entries; it reports
 * item type 3 at level 0 and holds only a title, given directly or looked up from a string
 * resource.
 */
package com.dallevex.red.model.goods;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.RedApplication;

public class Level0ShapeItem extends AbstractExpandableItem<Level1ShapeItem> implements MultiItemEntity {
    public String title;

    public Level0ShapeItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Level0ShapeItem(int stringId) {
        this.title = RedApplication.getRedApplication().getString(stringId);
    }

    @Override
    public int getItemType() {
        return 3;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
