/*
 * Requests the next page for a profile list, identified by relateType, with the target page in
 * pageIndex. Both values are set by the constructor and stay mutable afterwards.
 */
package com.dallevex.red.event;

/**
 * Profile Layout Load More Model
 */

public class ProfileLoadMoreEvent {

    public int relateType;
    public int pageIndex;

    public ProfileLoadMoreEvent(int relateType, int pageIndex) {
        this.relateType = relateType;
        this.pageIndex = pageIndex;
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
