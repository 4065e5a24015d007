package com.dallevex.red.api.entity;

import java.io.Serializable;

/**
 * Serializable topic: id, icon, name, a brief, and an int flag for whether UGC is allowed.
 */
public class TopicBean implements Serializable {
    public long   id;
    public String iconUrl;
    public String name;
    public int    allowUgc;
    public String brief;
}
