package com.dallevex.red.api.entity;

/**
 * What a comment and a reply both hold: the text, its picture (if any, with its size), its likes
 * (lightCounts, and lightComment when the viewer likes it) and its author. createTime is the time
 * in milliseconds, as a string.
 */
public abstract class ApiCommentBase extends BaseBean {
    public int id;
    public String content;
    public String imageUrl;
    public int width;
    public int height;
    public String createTime;
    public int lightCounts;
    public boolean lightComment;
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

    public SimpleUserBean getSimpleUser() {
        return simpleUser;
    }
}
