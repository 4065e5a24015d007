/*
 * Binds PostInfoView's child views and click listeners, and undoes that in unbind. The constructor
 * finds required views by id under source, stores them in the target's fields, and attaches a
 * CommentClickListener and a ShareClickListener. It also keeps the two clicked views so unbind can
 * detach those listeners. unbind clears the fields and listeners and may run only once.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.textview.ExpandedTextView;

import butterknife.internal.Utils;

public class PostInfoView_ViewBinding implements Unbinder {
    public PostInfoView target;

    public View commentView;
    public View shareView;

    @UiThread
    public PostInfoView_ViewBinding(PostInfoView target) {
        // Uses the view itself as the root for the id lookups.
        this(target, target);
    }

    @UiThread
    public PostInfoView_ViewBinding(final PostInfoView target, View source) {
        this.target = target;

        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_post_detail_content, "field 'mContentTv'", ExpandedTextView.class);
        target.mShapesTv = Utils.findRequiredViewAsType(source, R.id.tv_post_detail_shapes, "field 'mShapesTv'", AppCompatTextView.class);
        target.mLikeTv = Utils.findRequiredViewAsType(source, R.id.tv_post_detail_like_counts, "field 'mLikeTv'", LikeButton.class);

        View view;
        // The comment view is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_post_detail_comment_counts, "field 'mCommentTv' and method 'commentClick'");
        target.mCommentTv = Utils.castView(view, R.id.tv_post_detail_comment_counts, "field 'mCommentTv'", AppCompatTextView.class);
        commentView = view;
        view.setOnClickListener(new CommentClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_post_detail_share, "method 'shareClick'");
        shareView = view;
        view.setOnClickListener(new ShareClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PostInfoView target = this.target;
        // Clearing target first makes a second unbind throw instead of acting on nulls.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContentTv = null;
        target.mShapesTv = null;
        target.mLikeTv = null;
        target.mCommentTv = null;

        commentView.setOnClickListener(null);
        commentView = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
