package com.dallevex.red.api.entity;

import java.util.List;

/** A comment under a post (tieId), with its first replies and how many it has. */
public class ApiComment extends ApiCommentBase {
    public long tieId;
    public int replyCounts;
    public List<ApiReply> replyList;

    public int getReplyCounts() {
        return replyCounts;
    }

    public List<ApiReply> getReplyList() {
        return replyList;
    }
}
