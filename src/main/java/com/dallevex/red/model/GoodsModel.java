/*
 * Plain holder that pairs a RedPost with a RedGoods; both start null, and there is no logic beyond
 * getters and setters.
 */
package com.dallevex.red.model;

public class GoodsModel  {
    public RedPost redPost;
    public RedGoods redGoods;


    public RedGoods getRedGoods() {
        return redGoods;
    }

    public RedPost getRedPost() {
        return redPost;
    }

    public void setRedGoods(RedGoods redGoods) {
        this.redGoods = redGoods;
    }

    public void setRedPost(RedPost redPost) {
        this.redPost = redPost;
    }
}
