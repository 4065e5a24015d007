/*
 * Mutable record of one tracking rule that binds an event id to an item type, to a view id within
 * a page, or to a page alone. Each constructor sets only the fields for its case and leaves the
 * rest at 0 or null.
 */
package com.dallevex.red.aop.statistics;

import androidx.annotation.IdRes;

public class StatisticsModel {

    public int itemType;

    /**
     * 0 when set by the item-type or page-only constructors; setShareParams treats only values
     * above 0 as a view id.
     */
    @IdRes
    public int viewId;

    public String page;

    public String eventId;

    public StatisticsModel(int itemType, String eventId) {
        this.itemType = itemType;
        this.eventId = eventId;
    }


    public StatisticsModel(@IdRes int viewId, String page, String eventId) {
        this.viewId = viewId;
        this.page = page;
        this.eventId = eventId;
    }

    public StatisticsModel(String page, String eventId) {
        this.page = page;
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getPage() {
        return page;
    }

    public int getViewId() {
        return viewId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }
}
