/*
 * Wraps a Topic as a row for the multi-type adapter and adds an itemType that defaults to
 * TYPE_NORMAL.
 */
package com.dallevex.red.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.data.model.Topic;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RedTopic extends Topic implements MultiItemEntity {
    public @ItemType
    int itemType = ItemType.TYPE_NORMAL;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int TYPE_NONE = 200;// 默认的

        int TYPE_NORMAL = 201;// 正常的
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public RedTopic(@ItemType int itemType) {
        this.itemType = itemType;
    }

    public RedTopic(@ItemType int itemType, Topic data) {
        // Copies only id, name and postCount from the given Topic; its other inherited fields stay
        // at their defaults.
        id = data.getId();
        this.itemType = itemType;
        name = data.getName();
        postCount = data.getPostCount();
    }

    public RedTopic(){

    }
}
