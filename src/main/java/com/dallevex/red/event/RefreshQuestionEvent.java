/*
 * Describes a change to a question or related target: type picks the change from the Type
 * constants, and count carries a total. Each constructor sets only one of type and count, so the
 * other keeps its default.
 */
package com.dallevex.red.event;

public class RefreshQuestionEvent {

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

    @Type
    public int type;
    public long targetId;
    public long count; // 可能为回答总数或评论

    /**
     * count stays 0 here. An int first argument selects this overload over the (long, long) one,
     * for example new RefreshQuestionEvent(3, 10L).
     */
    public RefreshQuestionEvent(@Type int type, long targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    /**
     * type stays 0, which equals Type.REFRESH. The first argument must be a long to reach this
     * overload, for example new RefreshQuestionEvent(10L, 5L).
     */
    public RefreshQuestionEvent(long targetId, long count) {
        this.targetId = targetId;
        this.count = count;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    @Type
    public int getType() {
        return type;
    }

    public void setType(@Type int type) {
        this.type = type;
    }
}
