/*
 * Holds one screen's tracking event names for follow, like, shape, share and comment actions, with
 * separate names for doing and undoing where both exist. EventData fills one instance per screen
 * and keys it by class simple name. The nested Type and DialogItemType constants number the action
 * kinds and the comment-menu and share-sheet items; DialogItemType values also serve as keys in
 * EventData's dialog table.
 */
package com.dallevex.red.data.statistics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DynamicModel {

    /**
     * Event name for following, paired with unFollowEventId for the undo; fields that are never
     * set stay null.
     */
    public String followEventId;
    public String unFollowEventId;


    public String postLikeEventId;
    public String postUnLikeEventId;


    public String shapeClickEventId;

    public String sharePostEventId;

    /**
     * Like and unlike names for posts in the followed feed, separate from postLikeEventId;
     * EventData never sets these, so they stay null there.
     */
    public String postFollowedLikeEventId;
    public String postFollowedUnLikeEventId;

    public String commentLikeEventId;
    public String commentUnLikeEventId;


    public String commentContentEventId;


    /**
     * Holds one of the Type constants; nothing here checks the range, and the default 0 matches no
     * constant.
     */
    public int type;

    public boolean value; //关注和点赞是否是取消的

    /**
     * SOURCE retention keeps the annotation out of compiled classes, but the int fields inside are
     * implicitly public static final, so they still work as plain constants, such as Type.FOLLOW
     * == 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{
        int FOLLOW = 1; //关注用户
        int POST_LIKE = 2; //推荐的动态点赞

        int FOLLOWED_POST_LIKE = 3; //关注帖子点赞

        int COMMENT_LIKE = 4; // 评论点赞

        int COMMENT_CONTENT = 5; // 评论区域点击

        int SHAPE_CLICK = 6; // Shape点击

        int SHARE_POST_CLICK = 7; // Share点击
    }

    /**
     * Numbers the comment-menu items 1 to 3 and the share-sheet items 4 to 12; EventData registers
     * only 1 to 3 in its dialog table, so a lookup of 4 to 12 there yields null.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogItemType{

        int COMMENT_REPLAY_CLICK = 1; //回复
        int COMMENT_REPORT_CLICK = 2; //举报


        int COMMENT_CANCEL_CLICK = 3; //取消


        int SHARE_QQ_CLICK = 4;  //qq分享

        int SHARE_QZONE_CLICK = 5; //qzone分享

        int SHARE_WECHAT_CLICK = 6; //微信分享

        int SHARE_MOMENTS_CLICK = 7; //微信朋友圈分享

        int SHARE_WEIBO_CLICK = 8; //微博分享
        int SHARE_COPY_CLICK = 9; //复制网址
        int SHARE_REPORT_CLICK = 10; //举报
        int SHARE_DELETE_CLICK = 11; //删除

        int SHARE_CANCEL_CLICK = 12; //取消
    }


    /**
     * Plain accessors follow; the fields are also public, so values can change without going
     * through the setters.
     */
    public String getCommentContentEventId() {
        return commentContentEventId;
    }

    public void setCommentContentEventId(String commentContentEventId) {
        this.commentContentEventId = commentContentEventId;
    }

    public String getPostFollowedLikeEventId() {
        return postFollowedLikeEventId;
    }

    public void setPostFollowedLikeEventId(String postFollowedLikeEventId) {
        this.postFollowedLikeEventId = postFollowedLikeEventId;
    }

    public String getPostFollowedUnLikeEventId() {
        return postFollowedUnLikeEventId;
    }

    public void setPostFollowedUnLikeEventId(String postFollowedUnLikeEventId) {
        this.postFollowedUnLikeEventId = postFollowedUnLikeEventId;
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCommentLikeEventId() {
        return commentLikeEventId;
    }

    public void setCommentLikeEventId(String commentLikeEventId) {
        this.commentLikeEventId = commentLikeEventId;
    }

    public String getCommentUnLikeEventId() {
        return commentUnLikeEventId;
    }

    public void setCommentUnLikeEventId(String commentUnLikeEventId) {
        this.commentUnLikeEventId = commentUnLikeEventId;
    }

    public String getFollowEventId() {
        return followEventId;
    }

    public void setFollowEventId(String followEventId) {
        this.followEventId = followEventId;
    }

    public String getUnFollowEventId() {
        return unFollowEventId;
    }

    public void setUnFollowEventId(String unFollowEventId) {
        this.unFollowEventId = unFollowEventId;
    }

    public String getPostLikeEventId() {
        return postLikeEventId;
    }

    public void setPostLikeEventId(String postLikeEventId) {
        this.postLikeEventId = postLikeEventId;
    }

    public String getPostUnLikeEventId() {
        return postUnLikeEventId;
    }

    public void setPostUnLikeEventId(String postUnLikeEventId) {
        this.postUnLikeEventId = postUnLikeEventId;
    }

    public String getShapeClickEventId() {
        return shapeClickEventId;
    }

    public void setShapeClickEventId(String shapeClickEventId) {
        this.shapeClickEventId = shapeClickEventId;
    }

    public String getSharePostEventId() {
        return sharePostEventId;
    }

    public void setSharePostEventId(String sharePostEventId) {
        this.sharePostEventId = sharePostEventId;
    }
}
