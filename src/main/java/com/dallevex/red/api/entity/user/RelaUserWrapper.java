/*
 * One page of followed users, with the string position where the next page starts.
 */
package com.dallevex.red.api.entity.user;

import java.io.Serializable;
import java.util.List;

public class RelaUserWrapper implements Serializable {

    /**
     * 用户的关注列表
     */
    public List<SimpleAndRelaUser> items;

    /**
     * 下一页开始的位置
     */
    public String newestAttendedTime;
}
