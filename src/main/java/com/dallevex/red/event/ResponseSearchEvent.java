/*
 * Delivers a page of search results typed by T, tagged with a searchType, plus a success flag and
 * an optional description. The constructors never set isSuccess or desc, so success has to be
 * reported through setSuccess.
 */
package com.dallevex.red.event;

import java.util.List;

public class ResponseSearchEvent<T> {

    public int searchType;
    public List<T> dataList;
    public boolean isSuccess;
    public String desc;

    /**
     * Keeps the given list reference; isSuccess stays false until setSuccess(true) is called.
     */
    public ResponseSearchEvent(int searchType, List<T> dataList) {
        this.searchType = searchType;
        this.dataList = dataList;
    }

    public ResponseSearchEvent() {
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}
