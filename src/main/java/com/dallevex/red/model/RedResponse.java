/*
 * Carries a reply for a paged list: a result code and msg, either a single item in data or a page
 * in dataList, optional recommendUsers, and a loadMoreType that tells the caller how to treat the
 * page.
 */
package com.dallevex.red.model;

import com.dallevex.red.data.model.RecommendUser;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class RedResponse<T> {
    @LoadMoreType
    public int loadMoreType;// 0：刷新，1：加载更多，2：推荐作者，3：隐藏加载更多
    public List<RecommendUser> recommendUsers;
    public int result;
    public String msg;
    public List<T> dataList;
    public T data;

    public int getLoadMoreType() {
        return loadMoreType;
    }

    public void setLoadMoreType(int loadMoreType) {
        this.loadMoreType = loadMoreType;
    }

    public List<RecommendUser> getRecommendUsers() {
        return recommendUsers;
    }

    public void setRecommendUsers(List<RecommendUser> recommendUsers) {
        this.recommendUsers = recommendUsers;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadMoreType {
        int REFRESH = 0;
        int POST = 1;
        int RECOMMEND = 2;
        int END = 3;
    }
}
