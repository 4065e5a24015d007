/*
 * Carries one change to one post as an event. The post is identified by postId, and type picks one
 * of five kinds. The constructor leaves count at 0 and status false, and only the setters change
 * them.
 */
package com.dallevex.red.event;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 帖子刷新事件
 */
public class PostRefreshEvent {
    /**
     * IntDef checks the type values only through lint. SOURCE retention drops it at runtime, so
     * any int still compiles through setType or the constructor.
     */
    @IntDef({
            Type.REFRESH,
            Type.DELETE,
            Type.UPDATE_LIKE,//更新点赞
            Type.UPDATE_COMMENT,//更新评论
            Type.UPDATE_FOLLOW//更新关注
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int REFRESH = 0;//完全刷新
        int DELETE = 1;//删除
        int UPDATE_LIKE = 2;//更新点赞
        int UPDATE_COMMENT = 3;//更新评论
        int UPDATE_FOLLOW = 4;//更新关注
    }

    @Type
    public int type;
    public long postId;
    public int count;
    public boolean status;

    /**
     * The type is not checked against Type, so values outside 0 to 4 are stored as given.
     */
    public PostRefreshEvent(int type, long postId) {
        this.type = type;
        this.postId = postId;
    }

    public int getCount() {
        return count;
    }

    public long getPostId() {
        return postId;
    }

    public int getType() {
        return type;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
