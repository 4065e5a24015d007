package com.dallevex.red.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * description : tip列表的标题行
 */
public class RedTipsTitleItem implements MultiItemEntity {
    public String title;

    public RedTipsTitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * View type 0, the title rows of TipsListAdapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
