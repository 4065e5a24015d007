package com.dallevex.red.api;

import com.dallevex.red.api.entity.ApiComment;
import com.dallevex.red.api.entity.ApiReply;
import com.jy.base.api.ApiRspResult;
import com.jy.base.util.RequestBuilder;

/**
 * Comments on posts and replies to comments, as the signed-in user; imageUrl (uploaded first) may
 * be null. The answer is the new comment or reply.
 */
public class CommentApi {

    public static RequestBuilder<ApiRspResult<ApiComment>> postComment(long tieId, String content, String imageUrl) {
        return RequestBuilder.with(ApiFactory.service().comment(tieId, content, imageUrl), null);
    }

    /**
     * Replies under a comment to the user userId: the comment's author when replyId is 0, else the
     * author of that reply.
     */
    public static RequestBuilder<ApiRspResult<ApiReply>> postReply(long commentId, long replyId, long userId,
                                                                   String content, String imageUrl) {
        return RequestBuilder.with(ApiFactory.service().reply(commentId, replyId, userId, content, imageUrl), null);
    }
}
