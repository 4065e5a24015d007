package com.dallevex.red.api.entity.user;

import java.io.Serializable;

/**
 * Relation record from userId to relaUserId. Times are kept as strings and flags as ints, and this
 * class does not check any of them.
 */
public class UserRelaInfo implements Serializable {
    /**
     * 主键 id
     */
    public long id;

    /**
     * 提交用户 GUID
     */
    public long userId;

    /**
     * 目标 id，有可能为用户 id
     */
    public long relaUserId;

    /**
     * 关注时间
     */
    public String attendedTime;

    /**
     * 关注对象类型
     */
    public int objectType;

    /**
     * 关系类型
     */
    public int relaObjectType;

    /**
     * 是否关注
     */
    public int attended;

    /**
     * 更新时间
     */
    public String updateTime;

    /**
     * 是否屏蔽
     */
    public int block;

    /**
     * 关注状态
     */
    public int attend;

    /**
     * 是否互相关注
     */
    public int friend;

    /**
     * 黑名单状态
     */
    public int black;

    /**
     * 用户是否被举报和被举报时间
     */
    public String reportTime;
    /**
     * Report flag. Its time is held in reportTime above.
     */
    public int report;
}
