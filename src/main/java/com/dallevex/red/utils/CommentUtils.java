/*
 * Edits the list of a BaseQuickAdapter whose items are RedPost rows, each tagged with an item
 * type, to keep a comment section in step with local changes. The helpers assume a header row at
 * position 0: insertions go to position 1 or later, containsItem skips index 0, and
 * refreshCommentCount redraws row 0. Other helpers find rows by type, count comments and keep at
 * most three comments shown, with a "more" row when the stored comment count is above three.
 */
package com.dallevex.red.utils;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.GoodsCounter;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;

import java.util.List;

public class CommentUtils {
    /**
     * Inserts the new comment directly under the header, so the newest comment is listed first.
     * Empty content is logged and dropped.
     */
    public static void insertGoodsComment(BaseQuickAdapter adapter, long commentId, Comment replyComment, String content) {
        if (TextUtils.isEmpty(content)) {
            RedLog.d("评论内容不能为空");
            return;
        }
        int headIndex = 1;
        adapter.addData(headIndex, createNewComment(commentId, replyComment == null ? null : replyComment.getUserInfo(), content));
    }

    public static void insertPostComment(BaseQuickAdapter adapter, long commentId, Comment replyComment, String content) {
        // Unlike the goods version, this inserts without checking for empty content.
        RedPost newComment = createNewComment(commentId, replyComment == null ? null : replyComment.getUserInfo(), content);
        // When a related-goods row follows the header, the comment goes below it, at 2; otherwise
        // it goes to 1.
        int headIndex = containsItem(adapter, RedPost.ItemType.TYPE_RELATE_GOODS) ? 2 : 1;
        adapter.addData(headIndex, newComment);
    }

    /**
     * The author is the current user from UserUtils and the timestamp is the local clock; replyTo
     * is set only when a reply target is given.
     */
    public static RedPost createNewComment(long commentId, UserBase replyUser, String content) {
        Comment comment = new Comment();
        comment.setCommentId(commentId);
        //设置评论人
        comment.setUserInfo(UserUtils.getUserBase());
        comment.setContent(content);
        comment.setCommentTimestamp(System.currentTimeMillis());
        if (replyUser != null) {
            comment.setReplyTo(replyUser);
        }
        RedPost newComment = new RedPost();
        newComment.setItemType(RedPost.ItemType.TYPE_COMMENT);
        newComment.setComment(comment);
        return newComment;
    }

    public static void refreshCommentCount(BaseQuickAdapter adapter, RedGoods goods, boolean increase) {
        GoodsCounter goodsCounter = goods.getGoodsCounter();
        goodsCounter.setCommentCount(goodsCounter.getCommentCount() + (increase ? 1 : -1));
        // Only row 0 is redrawn, so the count must be shown in the header row.
        adapter.refreshNotifyItemChanged(0);
    }

    /**
     * 创建帖子空评论 item
     * @return 帖子空评论 item
     */
    public static RedPost createPostEmptyComment() {
        RedPost emptyComment = new RedPost();
        emptyComment.setItemType(RedPost.ItemType.TYPE_POST_COMMENT_EMPTY);
        return emptyComment;
    }

    public static void addCommentMoreItem(BaseQuickAdapter adapter) {
        // Despite the variable name, this finds the first post-title row, and the "more" row is
        // inserted at that index, just above it.
        int emptyCommentIndex = getPositionByItemType(adapter, RedPost.ItemType.TYPE_LIBRARY_DETAIL_POST_TITLE);
        RedPost bottomMor =new RedPost();
        bottomMor.setItemType(RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_MORE);
        adapter.addData(emptyCommentIndex,bottomMor);
    }

    public static void addPostEmptyView(BaseQuickAdapter adapter) {
        if (!containsItem(adapter, RedPost.ItemType.TYPE_LIBRARY_DETAIL_POST_EMPTY)) {
            RedPost emptyView = new RedPost();
            emptyView.setItemType(RedPost.ItemType.TYPE_LIBRARY_DETAIL_POST_EMPTY);
            adapter.addData(emptyView);
        }
    }

    /**
     * 该类型 item 是否存在，index = 1 开始查询
     * @return true : 包含， false : 不包含
     */
    public static boolean containsItem(BaseQuickAdapter adapter, int type) {
        List<RedPost> data = adapter.getData();
        // Starts at 1, so a matching header row at position 0 is never counted.
        for (int i = 1, size = data.size(); i < size; i++) {
            if (data.get(i).getItemType() == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取第一个该类型 item 的位置，从 index = 0 开始查找
     * @return index = 位置， index = -1 : 未找到
     */
    public static int getPositionByItemType(BaseQuickAdapter adapter, int itemType) {
        List<RedPost> data = adapter.getData();
        for (int i = 0, size = data.size(); i < size; i++) {
            if (data.get(i).getItemType() == itemType) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取该类型 item 的数量
     */
    public static int getItemCount(BaseQuickAdapter adapter, int itemType) {
        int count = 0;
        List<RedPost> data = adapter.getData();
        for (int i = 0, size = data.size(); i < size; i++) {
            if (data.get(i).getItemType() == itemType) {
                count++;
            }
        }
        return count;
    }

    /**
     * 已显示的评论数是否少于总评论数
     * @return : 是否还有隐藏的评论
     */
    public static boolean isShowCommentMore(BaseQuickAdapter adapter, RedGoods goods) {
        // For example, 3 comment rows shown with a stored count of 5 gives true.
        return getItemCount(adapter, RedPost.ItemType.TYPE_COMMENT) < goods.getGoodsCounter().getCommentCount();
    }

    /**
     * 获取商品评论的最后一条评论 id
     */
    public static long getGoodsLastCommentId(BaseQuickAdapter adapter) {
        List<RedPost> data = adapter.getData();
        int commentMoreItem = getPositionByItemType(adapter, RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_MORE);
        // Takes the row just above the "more" row as the last comment shown; a "more" row at
        // position 1 or later is required. Rows without a comment give 0.
        Comment lastComment = data.get(commentMoreItem - 1).getComment();
        return lastComment != null ? lastComment.getCommentId() : 0;
    }

    /**
     * 评论数大于 3 时移除位置 4 的 item
     */
    public static void keepMax3Comments(BaseQuickAdapter adapter, RedGoods goods) {
        if (goods.getGoodsCounter().getCommentCount() > 3) {
            // With the header at 0 and new comments inserted at 1, position 4 is the fourth row
            // below the header; the stored count decides the removal, not the number of comment
            // rows.
            adapter.remove(4);
        }
    }

    /**
     * 删除第一个该 type 的 item
     */
    public static void deleteItemByType(BaseQuickAdapter adapter, int type) {
        List<RedPost> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == type) {
                adapter.remove(i);
                return;
            }
        }
    }

    /**
     * 保持回复3条，评论数如果大于3的话显示更多评论栏
     */
    public static void keep3CommentsAndShowMoreItem(BaseQuickAdapter adapter, RedGoods goods) {
        if (goods.getGoodsCounter().getCommentCount() > 3) {
            keepMax3Comments(adapter, goods);
            // Avoids a second "more" row; when none exists, one is placed at 4, below the three
            // rows left after trimming.
            if (containsItem(adapter, RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_MORE)) {
                return;
            }
            RedPost bottomMore = new RedPost();
            bottomMore.setItemType(RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_MORE);
            adapter.addData(4, bottomMore);
        }
    }

    /**
     * 若回复数不大于3的话应隐藏更多回复栏
     */
    public static void removeGoodsCommentMore(BaseQuickAdapter adapter, RedGoods goods) {
        // The "more" row goes only once the stored count has dropped to three or fewer.
        if (containsItem(adapter, RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_MORE)
                && goods.getGoodsCounter().getCommentCount() <= 3) {
            deleteItemByType(adapter, RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_MORE);
        }
    }

    /**
     * 如果商品回复数为0时应显示该栏
     */
    public static void addGoodsCommentEmptyItem(BaseQuickAdapter adapter, RedGoods goods) {
        // The empty row is added at 1 only when the count is exactly 0, with no check for an
        // existing one.
        if (goods.getGoodsCounter().getCommentCount() == 0) {
            RedPost emptyComment = new RedPost();
            emptyComment.setItemType(RedPost.ItemType.TYPE_LIBRARY_DETAIL_COMMENT_EMPTY);
            adapter.addData(1, emptyComment);
        }
    }
}
