/*
 * Connects a FeedAuthorView to its inflated children. The constructor looks up each required view
 * by id, casts it into the matching public field, and sends avatar clicks through a debouncing
 * listener to the view's onClick. unbind undoes this exactly once, clearing the fields and the
 * avatar listener.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class FeedAuthorView_ViewBinding implements Unbinder {
  public FeedAuthorView target;

  /**
   * Kept so that unbind can remove the click listener installed on the avatar.
   */
  public View avatarView;

  @UiThread
  public FeedAuthorView_ViewBinding(FeedAuthorView target) {
    // Uses the view itself as the root when searching for child ids.
    this(target, target);
  }

  @UiThread
  public FeedAuthorView_ViewBinding(final FeedAuthorView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the error message names the field and
    // method involved.
    view = Utils.findRequiredView(source, R.id.iv_post_detail_avatar, "field 'mAvatarIv' and method 'onClick'");
    target.mAvatarIv = Utils.castView(view, R.id.iv_post_detail_avatar, "field 'mAvatarIv'", AppCompatImageView.class);
    avatarView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.tv_post_detail_name, "field 'mNickName'", NickNameView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_post_detail_time, "field 'mTimeTv'", AppCompatTextView.class);
    target.mFollowBtn = Utils.findRequiredViewAsType(source, R.id.btn_post_detail_follow, "field 'mFollowBtn'", FollowButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedAuthorView target = this.target;
    // A second call to unbind fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mNickName = null;
    target.mTimeTv = null;
    target.mFollowBtn = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
