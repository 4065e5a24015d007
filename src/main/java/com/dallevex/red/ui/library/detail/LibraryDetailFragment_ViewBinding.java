/*
 * Binds LibraryDetailFragment's views from an inflated layout, wires their click handlers, and
 * clears all of it again in unbind. The constructor looks up each required view by id, stores it
 * in the fragment's fields, and attaches debounced listeners. addPost and popClick are called
 * directly, while avatar, share, back and send clicks go through listener classes that route the
 * call through the app's Aspect. The five view fields keep the clicked views so unbind can detach
 * their listeners, and after unbind target is null.
 */
package com.dallevex.red.ui.library.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dallevex.red.R;
import com.dallevex.red.ui.widget.CenterDrawableTextView;
import com.dallevex.red.ui.widget.LibraryDetailBottomView;
import com.dallevex.red.ui.widget.LibraryTitleIndicator;
import com.dallevex.red.ui.widget.NickNameView;

public class LibraryDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  public LibraryDetailFragment target;

  /**
   * The clickable views are held here so unbind can remove their listeners even where the fragment
   * has no field for the view, as with the pop and send views.
   */
  public View avatarView;

  public View shareView;

  public View backView;

  public View sendView;

  public View popView;

  /**
   * Each Utils.findRequiredView lookup throws if the id is missing from source, naming the field
   * or method given in the description. A layout that lacks any of these ids therefore fails at
   * bind time, not on a later click.
   */
  @UiThread
  public LibraryDetailFragment_ViewBinding(final LibraryDetailFragment target, View source) {
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mBlackBackIv = Utils.findRequiredViewAsType(source, R.id.iv_library_black_back, "field 'mBlackBackIv'", AppCompatImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopLayout'", LinearLayout.class);
    target.mUserLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'mUserLayout'", ViewGroup.class);
    target.mAddPost = Utils.findRequiredViewAsType(source, R.id.tv_add_post, "field 'mAddPost'", CenterDrawableTextView.class);
    // This anonymous debounced listener calls addPost directly, with no aspect in between, unlike
    // the four listener classes used below.
    target.mAddPost.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPost();
      }
    });
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_library_back, "field 'mBackIv'", AppCompatImageView.class);
    target.mSeducePubLayout = Utils.findRequiredViewAsType(source, R.id.pub_seduce_layout, "field 'mSeducePubLayout'", ViewGroup.class);
    target.mSeducePubTv = Utils.findRequiredViewAsType(source, R.id.tv_seduce_pub, "field 'mSeducePubTv'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_pop_menu, "method 'popClick'");
    popView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popClick();
      }
    });
    // One lookup serves both the mAvatarIv field and the click handler; castView checks the type,
    // so a view at this id that isn't an AppCompatImageView fails here.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'mAvatarIv' and method 'onClick'");
    target.mAvatarIv = Utils.castView(view, R.id.iv_user_avatar, "field 'mAvatarIv'", AppCompatImageView.class);
    avatarView = view;
    // The listener gets this binding and the fragment, and sends the click through the aspect to
    // the fragment's onClick with the view.
    view.setOnClickListener(new AvatarClickListener(this,target));
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNicknameTv'", NickNameView.class);
    view = Utils.findRequiredView(source, R.id.iv_library_menu, "field 'mShareIv' and method 'onClick'");
    target.mShareIv = Utils.castView(view, R.id.iv_library_menu, "field 'mShareIv'", AppCompatImageView.class);
    shareView = view;
    view.setOnClickListener(new ShareClickListener(this,target));
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.ll_input_panel, "field 'mInputView'", RelativeLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'mEditText'", AppCompatEditText.class);
    target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_comment_user_avatar, "field 'mUserAvatarIv'", AppCompatImageView.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.library_detail_subscribe_view, "field 'mBottomView'", LibraryDetailBottomView.class);
    target.mTitleIndicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'mTitleIndicator'", LibraryTitleIndicator.class);
    // iv_library_back is looked up a second time: mBackIv got it as a field above, and here the
    // same view gets the BackClickListener.
    view = Utils.findRequiredView(source, R.id.iv_library_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this,target));
    // The send listener ignores the clicked view and calls the fragment's sendCommentClick with no
    // arguments.
    view = Utils.findRequiredView(source, R.id.tv_comment_content_send, "method 'sendCommentClick'");
    sendView = view;
    view.setOnClickListener(new SendClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryDetailFragment target = this.target;
    // Guards against a double unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the fragment even though the
    // fragment object is still reachable through the local.
    this.target = null;

    target.mSwipeRefresh = null;
    target.mAppbarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mBlackBackIv = null;
    target.mRecyclerView = null;
    target.mTopLayout = null;
    target.mUserLayout = null;
    // mAddPost's listener is removed through the field before the field is nulled; popClick's
    // anonymous listener is removed later through popView.
    target.mAddPost.setOnClickListener(null);
    target.mAddPost = null;
    target.mBackIv = null;
    target.mSeducePubLayout = null;
    target.mSeducePubTv = null;
    target.mAvatarIv = null;
    target.mNicknameTv = null;
    target.mShareIv = null;
    target.mInputView = null;
    target.mEditText = null;
    target.mUserAvatarIv = null;
    target.mBottomView = null;
    target.mTitleIndicator = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // listeners that reference the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    popView.setOnClickListener(null);
    popView = null;
  }
}
