/*
 * Serializable pair of comment lists, the hottest and the latest.
 */
package com.dallevex.red.api.entity;

import java.io.Serializable;
import java.util.List;

public class PostHomePageBean implements Serializable {
    private List<ApiComment> hotestCmts;
    private List<ApiComment> latestCmts;

    public List<ApiComment> getHotestCmts() {
        // The stored list reference is returned as is, so changes a caller makes show up in this
        // bean, and it is null until set.
        return hotestCmts;
    }

    public void setHotestCmts(List<ApiComment> hotestCmts) {
        this.hotestCmts = hotestCmts;
    }

    public List<ApiComment> getLatestCmts() {
        return latestCmts;
    }

    public void setLatestCmts(List<ApiComment> latestCmts) {
        this.latestCmts = latestCmts;
    }
}
