/*
 * Asks a profile tab to load its first data for relateType. pageIndex stays 0 until setPageIndex
 * is called.
 */
package com.dallevex.red.event;

/**
 * Profile Tab Fragment Init Request
 */

public class TabInitDataEvent {

    public int relateType;
    public int pageIndex;

    public TabInitDataEvent(int relateType) {
        this.relateType = relateType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getRelateType() {
        return relateType;
    }

    public void setRelateType(int relateType) {
        this.relateType = relateType;
    }
}
