/*
 * Describes a change to one post: type picks the kind of change from the Type constants, and
 * postId names the post. count and status carry the new value for the change types that need one.
 */
package com.dallevex.red.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RefreshPostEvent {

    /**
     * The constants are plain ints numbered 0 through 5, and SOURCE retention drops the annotation
     * after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        /**
         * 刷新
         */
        int REFRESH = 0;
        /**
         * 删除
         */
        int DELETE = 1;
        /**
         * 更新点赞
         */
        int UPDATE_LIKE = 2;
        /**
         * 更新评论数量
         */
        int UPDATE_COMMENT = 3;
        /**
         * 更新关注
         */
        int UPDATE_FOLLOW = 4;
        /**
         * 刷新点赞列表
         * note: 区别于{@link #UPDATE_LIKE}，该状态是用于专门用胡更新点赞列表中点赞状态的事件
         */
        int REFRESH_LIKE = 5;
    }

    /**
     * The constructor does not set this, so it stays 0 until setCount is called, for example for
     * an UPDATE_LIKE event built as new RefreshPostEvent(2, id).
     */
    public int count; // 可能为点赞数或者评论数
    /**
     * Defaults to false unless setStatus is called, which matters for UPDATE_FOLLOW events.
     */
    public boolean status; // 关注状态
    public int type;
    public long postId;

    public RefreshPostEvent(int type, long postId) {
        this.type = type;
        this.postId = postId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
