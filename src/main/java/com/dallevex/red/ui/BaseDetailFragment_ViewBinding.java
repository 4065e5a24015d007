/*
 * Binds BaseDetailFragment's view fields to views found by id under a given root, and attaches the
 * send-click listener. unbind reverses this. The constructor assigns six typed views, then keeps
 * the send view so unbind can detach its listener. Butter Knife's required lookups fail when a
 * view is absent, so a layout missing any of these ids breaks construction. unbind may run once
 * per binding.
 */
package com.dallevex.red.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class BaseDetailFragment_ViewBinding implements Unbinder {
  public BaseDetailFragment target;

  /**
   * Kept because unbind nulls the fragment's fields and still needs this view to remove the
   * listener.
   */
  public View view7f09032a;

  @UiThread
  public BaseDetailFragment_ViewBinding(BaseDetailFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only labels the field in the lookup's failure message.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_post_details, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommentUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_comment_user_avatar, "field 'mCommentUserAvatarIv'", AppCompatImageView.class);
    target.mCommentContentEt = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'mCommentContentEt'", AppCompatEditText.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.ll_input_panel, "field 'mInputLayout'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_content_send, "method 'addCommentClick'");
    view7f09032a = view;
    // The listener holds both this binding and the fragment, so it stays live until unbind clears
    // it.
    view.setOnClickListener(new BaseDetailFragment_ViewBinding$1(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDetailFragment target = this.target;
    // Nulling target first makes a second unbind fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mCommentUserAvatarIv = null;
    target.mCommentContentEt = null;
    target.mInputLayout = null;
    target.mProgressBar = null;

    // Detaching drops the listener's reference to the fragment, so a later click cannot reach an
    // unbound fragment.
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
  }
}
