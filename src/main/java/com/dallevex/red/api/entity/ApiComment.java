package com.dallevex.red.api.entity;

import java.util.List;

/**
 * A comment under a post, with its picture (if any, with its size), its likes (lightCounts, and
 * lightComment when the viewer likes it) and its first replies. createTime is the time in
 * milliseconds, as a string.
 */
public class ApiComment extends BaseBean {
    public int id;
    public long tieId;
    public String content;
    public String imageUrl;
    public int width;
    public int height;
    public String createTime;
    public int lightCounts;
    public boolean lightComment;
    public int replyCounts;
    public List<ApiReply> replyList;
    public SimpleUserBean simpleUser;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Width over height of the picture, or the given ratio while either is unknown. */
    public float getImageRatio(float unknown) {
        return width > 0 && height > 0 ? (float) width / height : unknown;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLightCounts() {
        return lightCounts;
    }

    public void setLightCounts(int lightCounts) {
        this.lightCounts = lightCounts;
    }

    public boolean isLightComment() {
        return lightComment;
    }

    public int getReplyCounts() {
        return replyCounts;
    }

    public List<ApiReply> getReplyList() {
        return replyList;
    }

    public SimpleUserBean getSimpleUser() {
        return simpleUser;
    }
}
