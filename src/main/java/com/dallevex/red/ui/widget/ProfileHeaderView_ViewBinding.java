/*
 * Does ButterKnife's binding for ProfileHeaderView: it stores the header's child views in the
 * target's fields and installs click listeners on the avatar, fans and follow views. The
 * constructor looks up each id under source, and Utils fails fast when a view is missing or has
 * the wrong type. The three clickable views are kept in fields so unbind can detach their
 * listeners. unbind reverses all of this and works only once.
 */
package com.dallevex.red.ui.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class ProfileHeaderView_ViewBinding implements Unbinder {
  public ProfileHeaderView target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; the avatar view is
   * also assigned to target.mAvatarIv.
   */
  public View view7f0901aa;

  public View view7f09021a;

  public View view7f09021b;

  @UiThread
  public ProfileHeaderView_ViewBinding(ProfileHeaderView target) {
    // Searches the target's own children, so the header's layout must already be inflated when
    // this runs.
    this(target, target);
  }

  @UiThread
  public ProfileHeaderView_ViewBinding(final ProfileHeaderView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found, and the quoted text names the field and handler in that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_profile_avatar, "field 'mAvatarIv' and method 'onAvatarClick'");
    target.mAvatarIv = Utils.castView(view, R.id.iv_profile_avatar, "field 'mAvatarIv'", AppCompatImageView.class);
    view7f0901aa = view;
    // The listener holds a reference to target, which is why unbind must detach it.
    view.setOnClickListener(new AvatarClickListener(this, target));
    target.mMerchantFlagIv = Utils.findRequiredViewAsType(source, R.id.iv_merchant_flag, "field 'mMerchantFlagIv'", AppCompatImageView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.tv_profile_nickname, "field 'mNicknameTv'", AppCompatTextView.class);
    target.mSignerTv = Utils.findRequiredViewAsType(source, R.id.tv_profile_signer, "field 'mSignerTv'", AppCompatTextView.class);
    target.mGenderTv = Utils.findRequiredViewAsType(source, R.id.tv_profile_gender_age, "field 'mGenderTv'", AppCompatTextView.class);
    target.mFollowCountsTv = Utils.findRequiredViewAsType(source, R.id.tv_follow_counts, "field 'mFollowCountsTv'", AppCompatTextView.class);
    target.mFansCountsTv = Utils.findRequiredViewAsType(source, R.id.tv_fans_counts, "field 'mFansCountsTv'", AppCompatTextView.class);
    target.mLikedCountsTv = Utils.findRequiredViewAsType(source, R.id.tv_liked_counts, "field 'mLikedCountsTv'", AppCompatTextView.class);
    target.mFollowTextTv = Utils.findRequiredViewAsType(source, R.id.tv_follow_text, "field 'mFollowTextTv'", AppCompatTextView.class);
    target.mFansTextTv = Utils.findRequiredViewAsType(source, R.id.tv_fans_text, "field 'mFansTextTv'", AppCompatTextView.class);
    target.mLikeTextTv = Utils.findRequiredViewAsType(source, R.id.tv_like_text, "field 'mLikeTextTv'", AppCompatTextView.class);
    target.mSystemIdLayout = Utils.findRequiredViewAsType(source, R.id.system_id_layout, "field 'mSystemIdLayout'", FrameLayout.class);
    target.mUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'mUserNumber'", AppCompatTextView.class);
    target.mAttendanceBtn = Utils.findRequiredViewAsType(source, R.id.btn_attendance, "field 'mAttendanceBtn'", AttendanceButton.class);
    // The fans and follow views are only click targets, so they are neither cast nor stored on
    // target.
    view = Utils.findRequiredView(source, R.id.my_fans, "method 'myFansClick'");
    view7f09021a = view;
    view.setOnClickListener(new FansClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.my_follow, "method 'myFollowClick'");
    view7f09021b = view;
    view.setOnClickListener(new FollowClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileHeaderView target = this.target;
    // Clearing this.target first means a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mMerchantFlagIv = null;
    target.mNicknameTv = null;
    target.mSignerTv = null;
    target.mGenderTv = null;
    target.mFollowCountsTv = null;
    target.mFansCountsTv = null;
    target.mLikedCountsTv = null;
    target.mFollowTextTv = null;
    target.mFansTextTv = null;
    target.mLikeTextTv = null;
    target.mSystemIdLayout = null;
    target.mUserNumber = null;
    target.mAttendanceBtn = null;

    // Detaching the listeners drops their references to target, so these views no longer keep the
    // header reachable through them.
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
  }
}
