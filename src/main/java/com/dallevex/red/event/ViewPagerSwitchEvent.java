/*
 * Carries the page index of a view pager switch, set once by the constructor.
 */
package com.dallevex.red.event;

public class ViewPagerSwitchEvent {

    public int pageIndex;

    public ViewPagerSwitchEvent(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
