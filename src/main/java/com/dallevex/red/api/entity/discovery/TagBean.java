/*
 * Serializable tag record with public fields only. The existing comments give each field's
 * meaning, and the class holds no logic or validation.
 */
package com.dallevex.red.api.entity.discovery;

import java.io.Serializable;

public class TagBean implements Serializable {

    /**
     * 标签id
     */
    public int id;

    /**
     * 标签名称
     */
    public String tagName;

    /**
     * 标签类型
     */
    public int tagType;

    /**
     * 标签描述
     */
    public String remark;

    /**
     * 标签icon
     */
    public String tagIcon;

    /**
     * 标签排序
     */
    public int tagOrder;

    /**
     * 标签状态
     */
    public int status;
}
