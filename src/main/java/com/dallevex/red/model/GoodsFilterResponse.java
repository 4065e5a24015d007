/*
 * Generic holder that pairs a list of items of type T with the response's msg text and int result;
 * it has only getters and setters.
 */
package com.dallevex.red.model;

import java.util.List;

/**
 * 瀑布流数据封装
 */
public class GoodsFilterResponse<T> {

    public List<T> itemList;
    public String msg;
    public int result;

    public List<T> getItemList() {
        return itemList;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public void setItemList(List<T> itemList) {
        this.itemList = itemList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
