/*
 * Builds comment requests for listing, adding, deleting and liking, stamps each with the current
 * user id from RequestUtils, and sends it through the inherited RedUI API on the io scheduler.
 * Comment lists use a saved cursor per target type. Page 0 clears that cursor, the page is
 * computed from it, and each successful non-empty response stores the last comment's id. Pages for
 * one target type should therefore be requested in order. Two listings of the same type at once
 * would share and overwrite one cursor.
 */
package com.dallevex.red.data.remote;

import com.dallevex.red.Constants;
import com.dallevex.red.data.model.AddCommentRequest;
import com.dallevex.red.data.model.AddEntityResponse;
import com.dallevex.red.data.model.BaseIdRequest;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.GetCommentListResponse;
import com.dallevex.red.data.model.GetCommentRequest;
import com.dallevex.red.data.model.LikeCommentRequest;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.utils.RequestUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BaseCommentApiService extends BaseApiService {
    /**
     * Wraps the raw list as RedPost items of TYPE_COMMENT. A nonzero result code or an empty or
     * null list yields an empty, never null, data list.
     */
    private
    @NotNull
    RedResponse<RedPost> convert2CommentResponse(GetCommentListResponse resp, int targetType) {
        CommonResponse response = resp.getResult();
        RedResponse<RedPost> redResponse = new RedResponse<>();
        List<RedPost> posts = new ArrayList<>();
        if (response.result == 0) {
            ArrayList<Comment> commentList = resp.getComments();
            if (commentList != null && !commentList.isEmpty()) {
                // 保存评论最后id
                RequestUtils.saveCommentLastId(targetType, commentList.get(commentList.size() - 1).getCommentId());
                // 转换数据格式
                for (Comment comment : commentList) {
                    posts.add(new RedPost(comment, RedPost.ItemType.TYPE_COMMENT));
                }
            }
        }
        // The code and message are copied even on failure, so callers can tell an error from an
        // empty page.
        redResponse.setResult(response.getResult());
        redResponse.setMsg(response.getMsg());
        redResponse.setDataList(posts);
        return redResponse;
    }

    /**
     * 获取评论信息
     */
    private Observable<RedResponse<RedPost>> getCommentList(long targetId, int targetType, int pageNum,
                                                   int pageSize) {
        GetCommentRequest request = new GetCommentRequest();
        request.setUserId(RequestUtils.getUserId());
        // A first page must not continue from a cursor left by an earlier listing of the same
        // target type.
        if (pageNum == 0) {
            RequestUtils.removeCommentLastId(targetType);
        }
        // This read has to come after the removal above, so page 0 is computed without a stale
        // last id.
        request.setPage(RequestUtils.getPage(RequestUtils.getCommentLastId(targetType), pageNum, pageSize));
        request.setTargetId(targetId);
        request.setTargetType(targetType);
        // The mapping, including saving the cursor, runs only when a response arrives, not when
        // this Observable is built.
        return getApi().getCommentList(request)
                .subscribeOn(Schedulers.io())
                .map(resp -> convert2CommentResponse(resp, targetType));
    }

    /**
     * 添加评论
     *
     * @param targetId     目标id
     * @param targetType   目标类型
     * @param replyComment 回复的评论，不为空的时候，为回复 评论
     * @param content      评论的内容
     */
    public Observable<AddEntityResponse> addComment(long targetId, int targetType,
                                           Comment replyComment,
                                           String content) {
        AddCommentRequest request = new AddCommentRequest();
        request.setUserId(RequestUtils.getUserId());
        Comment comment = new Comment();
        // The new comment carries the current user's profile as its author.
        comment.setUserInfo(RequestUtils.getUserBase());
        comment.setContent(content);
        comment.setTargetId(targetId);
        // With a null replyComment the comment is top-level; otherwise it records the replied
        // comment's id and author.
        if (replyComment != null) {
            comment.setReplyToCommentId(replyComment.getCommentId());
            comment.setReplyTo(replyComment.getUserInfo());
        }
        comment.setTargetType(targetType);
        comment.setTargetId(targetId);
        request.setComment(comment);
        return getApi().addComment(request)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 删除评论
     *
     * @param entityId 评论id
     */
    public Observable<CommonResponse> deleteComment(long entityId) {
        BaseIdRequest request = new BaseIdRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setEntityId(entityId);
        return getApi().deleteComment(request)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Uses the fixed default page size, so callers control only the page number.
     */
    public Observable<RedResponse<RedPost>> getCommonCommentList(long targetId, int targetType, int pageNum) {
        return getCommentList(targetId, targetType, pageNum, Constants.Value.PAGE_SIZE);
    }

    /**
     * Goods comments always use the GOODS_COMMENT type, so they share that type's cursor with any
     * other goods listing.
     */
    public Observable<RedResponse<RedPost>> getGoodsCommentList(long targetId, int pageNum, int pageSize) {
        return getCommentList(targetId, Constants.CommentType.GOODS_COMMENT, pageNum, pageSize);
    }

    /**
     * 点赞评论
     */
    public Observable<CommonResponse> likeComment(long commentId, boolean isLike) {
        LikeCommentRequest request = new LikeCommentRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setCommentId(commentId);
        // A like sends likeType 1 and an unlike sends 0.
        request.setLikeType(isLike ? 1 : 0);
        return getApi().likeComment(request)
                .subscribeOn(Schedulers.io());
    }
}
