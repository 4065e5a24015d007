/*
 * Makes a text view act as a like toggle for one comment, showing a filled or outline icon above
 * the like count. bindData attaches the Comment, and a click changes its liked flag and count at
 * once before asking FeedApiService to record the change. Replies arrive on the main thread: a
 * zero result keeps the optimistic state, and an error or other result puts the comment back and
 * shows a message. The service is injected in onFinishInflate, so the button must be inflated from
 * a layout before it is clicked.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class CommentLikeButton extends AppCompatTextView implements View.OnClickListener {

    @Inject
    public FeedApiService mFeedApiService;
    /**
     * The comment this button shows and edits in place; a click changes its liked flag and count
     * directly.
     */
    public Comment mComment;

    public CommentLikeButton(Context context) {
        super(context);
    }

    public CommentLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentLikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The tag is set to the opposite of the liked flag here, and onClick and rollbackLike also set
     * it to the opposite of the flag they leave behind.
     */
    public void bindData(Comment comment) {
        mComment = comment;
        setTag(!mComment.getLiked());
        refreshLikeStatus();
    }

    @Override
    public void onClick(View view) {
        // Optimistic update: with liked false and count 5, a click sets liked true and count 6 and
        // shows "6" before the request is sent.
        boolean like = !mComment.getLiked();
        updateLocalData(like);
        refreshLikeStatus();
        setTag(!like);
        // The comment is captured here because the view may be rebound to another comment before
        // the reply arrives.
        final Comment comment = mComment;
        mFeedApiService.likeComment(comment.getCommentId(), like)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error undoes the change on the captured comment, so the example goes
                        // back to liked false and count 5.
                        rollbackLike(comment, like);
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        if (commonResponse.getResult() == 0) {
                            return;
                        }

                        // For -3104 the comment is set back to liked with the count lowered by
                        // one. Any other nonzero result restores the previous state. Both show the
                        // message.
                        if (commonResponse.getResult() == -3104) {
                            mComment.setLiked(true);
                            mComment.setLikedCount(mComment.getLikedCount() - 1);
                            refreshLikeStatus();
                        } else {
                            rollbackLike(comment, like);
                        }

                        ToastUtils.showToast(commonResponse.getMsg());
                    }
                });
    }

    /**
     * Reverses updateLocalData on the given comment. The view is redrawn and its tag reset only if
     * it still shows that comment; otherwise only the data object is corrected.
     */
    private void rollbackLike(Comment comment, boolean like) {
        comment.setLiked(!like);
        comment.setLikedCount(comment.getLikedCount() + (like ? -1 : 1));
        if (mComment == comment) {
            refreshLikeStatus();
            setTag(like);
        }
    }

    /**
     * Draws the state from mComment alone, so it must be called after every change to the liked
     * flag or count.
     */
    final void refreshLikeStatus() {
        if (mComment.getLiked()) {
            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_post_comment_detail_like_pressed, 0, 0);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_post_detail_comment_like_normal, 0, 0);
        }

        if (mComment.getLikedCount() > 0) {
            setText(String.valueOf(mComment.getLikedCount()));
        } else {
            // A count of zero or below shows a single space instead of a number.
            setText(" ");
        }
    }

    private void updateLocalData(boolean like) {
        mComment.setLiked(like);
        mComment.setLikedCount(mComment.getLikedCount() + (like ? 1 : -1));
    }

    /**
     * Injection, clickability and the click listener are set up only here, when the view finishes
     * inflating from a layout.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        RedApplication.getRedComponent().inject(this);
        setClickable(true);
        setFocusable(true);
        setOnClickListener(this);
    }
}
