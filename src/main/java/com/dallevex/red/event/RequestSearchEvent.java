/*
 * Requests one page of search results for a tab, held as two ints. The no-argument constructor
 * leaves both at 0 until the setters are called.
 */
package com.dallevex.red.event;

/**
 * 请求搜索帖子
 */

public class RequestSearchEvent<T> {

    public int pageIndex;
    public int tab;

    public RequestSearchEvent(int pageIndex, int tab) {
        this.pageIndex = pageIndex;
        this.tab = tab;
    }

    public RequestSearchEvent() { }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
