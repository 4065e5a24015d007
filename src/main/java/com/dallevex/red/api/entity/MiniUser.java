/*
 * Serializable user profile: id, auth badge, counters for follows, fans and posts, display text,
 * and dates that are kept as strings. Reply, system and search entities embed it.
 */
package com.dallevex.red.api.entity;

import java.io.Serializable;

public class MiniUser implements Serializable {
    public long   userId;
    public String authIcon;
    public String authInfo;
    public String birthday;
    public int    attendCount;
    public int    fansCount;
    public int    funCount;
    public int    lightCount;
    public int    sex;
    public int    topicCount;
    public int    trendCount;
    public String nickName;
    public String faceUrl;
    public String signature;
    public String createTime;
    public String lastLoginTime;
    public String email;
}
