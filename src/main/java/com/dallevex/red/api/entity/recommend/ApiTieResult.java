/*
 * Holds one page of tie results: the list plus nextPageIndex, the index where the following page
 * starts. The accessors only read or replace the public fields, so either route reaches the same
 * state.
 */
package com.dallevex.red.api.entity.recommend;

import com.dallevex.red.api.entity.BaseBean;

import java.util.List;

/**
 * description: 笔记帖子
 */
public class ApiTieResult extends BaseBean {

    /**
     * 帖子列表
     */
    public List<ApiTie> tieList;

    /**
     * 下一页开始的index
     */
    public int nextPageIndex;

    public List<ApiTie> getTieList() {
        return tieList;
    }

    public void setTieList(List<ApiTie> tieList) {
        this.tieList = tieList;
    }

    public int getNextPageIndex() {
        return nextPageIndex;
    }

    public void setNextPageIndex(int nextPageIndex) {
        this.nextPageIndex = nextPageIndex;
    }
}
