package com.dallevex.red.api.entity;

/**
 * A reply under a comment (commentId), from simpleUser to beUser: the comment's author, or the
 * author of the reply that it answers. createTime is the time in milliseconds, as a string.
 */
public class ApiReply extends BaseBean {
    public int id;
    public long commentId;
    public String content;
    public String imageUrl;
    public int width;
    public int height;
    public String createTime;
    public int lightCounts;
    public boolean lightComment;
    public SimpleUserBean simpleUser;
    public SimpleUserBean beUser;

    public int getId() {
        return id;
    }

    public long getCommentId() {
        return commentId;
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

    public SimpleUserBean getBeUser() {
        return beUser;
    }
}
