package com.dallevex.red.api.entity;

/**
 * A reply under a comment (commentId), from simpleUser to beUser: the comment's author, or the
 * author of the reply that it answers.
 */
public class ApiReply extends ApiCommentBase {
    public long commentId;
    public SimpleUserBean beUser;

    public long getCommentId() {
        return commentId;
    }

    public SimpleUserBean getBeUser() {
        return beUser;
    }
}
