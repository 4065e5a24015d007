/*
 * Holds one mapping to an event id, keyed by an item type, a page name or a view id with a page;
 * each constructor fills only its own fields and leaves the others at 0 or null.
 */
package com.dallevex.red.data.statistics;

import androidx.annotation.IdRes;

public class StatisticsModel {
    public int itemType;
    public @IdRes
    int viewId;
    public String eventId;
    public String page;

    public StatisticsModel(int itemType, String eventId) {
        this.itemType = itemType;
        this.eventId = eventId;
    }

    public StatisticsModel(String page, String eventId) {
        this.page = page;
        this.eventId = eventId;
    }

    /**
     * Sets view id and page together; itemType stays 0.
     */
    public StatisticsModel(@IdRes int viewId, String page, String eventId) {
        this.viewId = viewId;
        this.page = page;
        this.eventId = eventId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
