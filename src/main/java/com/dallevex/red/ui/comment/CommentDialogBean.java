/*
 * Holds the target of the comment dialog: either a post, known only by its tie id, or an existing
 * comment or reply together with its author's avatar, name, id and text, which the dialog shows as
 * context. Each of the three factories fills one case, and isComment tells them apart by whether
 * tieId is nonzero. The class is Serializable so it can be put into the dialog's argument Bundle.
 */
package com.dallevex.red.ui.comment;

import com.dallevex.red.api.entity.ApiComment;
import com.dallevex.red.api.entity.ApiReply;

import java.io.Serializable;

public class CommentDialogBean implements Serializable {

    /**
     * Nonzero only when built by fromTie, and then the dialog posts a new comment on the post
     * instead of a reply.
     */
    private long tieId;

    private long commentId;

    /**
     * Id of the reply being answered; stays 0 when the target is a top-level comment.
     */
    private long replyId;

    private String userIcon;

    private String userName;

    private String content;

    /**
     * Id of the author of the comment or reply being answered; postReply sends it along with the
     * reply.
     */
    private long userId;

    public long getTieId() {
        return tieId;
    }

    public long getCommentId() {
        return commentId;
    }

    public long getReplyId() {
        return replyId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    /**
     * Decides the mode in the fragment, for example fromTie(42) gives true, while both other
     * factories leave tieId at 0 and give false.
     */
    public boolean isComment() {
        return tieId != 0;
    }

    public boolean isReply() {
        return commentId != 0;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * tieId is set to 0 so isComment is false, and replyId keeps its default 0, so the reply
     * targets the comment itself.
     */
    public static CommentDialogBean fromApiComment(ApiComment comment) {
        CommentDialogBean bean = new CommentDialogBean();
        bean.tieId = 0;
        bean.commentId = comment.getId();
        bean.userIcon = comment.getSimpleUser().getFaceUrl();
        bean.userName = comment.getSimpleUser().getNickName();
        bean.userId = comment.getSimpleUser().getUserId();
        bean.content = comment.getContent();
        return bean;
    }

    /**
     * No author data is set, which is fine because the dialog hides the reply header in this mode.
     */
    public static CommentDialogBean fromTie(long tieId) {
        CommentDialogBean bean = new CommentDialogBean();
        bean.tieId = tieId;
        return bean;
    }

    /**
     * Both the parent comment id and this reply's id are kept, so postReply can address the reply
     * inside its comment; tieId stays 0.
     */
    public static CommentDialogBean fromApiReply(ApiReply reply) {
        CommentDialogBean bean = new CommentDialogBean();
        bean.commentId = reply.getCommentId();
        bean.replyId = reply.getId();
        bean.userIcon = reply.getSimpleUser().getFaceUrl();
        bean.userName = reply.getSimpleUser().getNickName();
        bean.userId = reply.getSimpleUser().getUserId();
        bean.content = reply.getContent();
        return bean;
    }
}
