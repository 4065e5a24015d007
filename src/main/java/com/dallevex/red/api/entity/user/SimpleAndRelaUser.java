/*
 * Pairs a user's id and simplified profile with the relation record for that user, without any
 * logic.
 */
package com.dallevex.red.api.entity.user;

import com.dallevex.red.api.entity.SimpleUserBean;

import java.io.Serializable;

public class SimpleAndRelaUser implements Serializable {
    /**
     * 关系数据
     */
    public UserRelaInfo userRela;
    /**
     * GUID
     */
    public long userId;
    /**
     * 用户简化信息
     */
    public SimpleUserBean user;
}
