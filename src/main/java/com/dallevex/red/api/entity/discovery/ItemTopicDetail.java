package com.dallevex.red.api.entity.discovery;

import com.dallevex.red.api.entity.TopicBean;

import java.io.Serializable;

/**
 * Description: detail of topic
 */
public class ItemTopicDetail implements Serializable {

    /**
     * 描述
     */
    public String brief;

    /**
     * topic cover picture
     */
    public String imageUrl;

    /**
     * last post time
     */
    public long lastTieTime;

    /**
     * create time
     */
    public long createTime;

    /**
     * stored count
     */
    public int storeCount;

    /**
     * active or block
     */
    public int status;

    /**
     * topic info bean
     */
    public TopicBean apiTopic;

    /**
     * Integer flag whose values are not interpreted here. Like every field in this class it is
     * public and set directly, with no checks.
     */
    public int notUgc;
}
