/*
 * Links EditProfileFragment's layout to its fields and click handlers, and can later undo that
 * link. The constructor finds each required view inside source and assigns the ones the fragment
 * reads to its fields. It also attaches one debounced listener per clickable view and keeps those
 * views so unbind can detach them. unbind may run only once, after construction.
 */
package com.dallevex.red.ui.profile.edit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  public EditProfileFragment target;

  public View avatarView;

  public View chooseGenderView;

  public View chooseBirthdayView;

  public View copyView;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    avatarView = view = Utils.findRequiredView(source, R.id.iv_edit_avatar, "field 'mAvatarIv' and method 'avatarClick'");
    target.mAvatarIv = Utils.castView(view, R.id.iv_edit_avatar, "field 'mAvatarIv'", AppCompatImageView.class);
    avatarView.setOnClickListener(new EditProfileFragment_ViewBinding$1(this, target));
    target.mNickNameEt = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNickNameEt'", AppCompatEditText.class);
    target.mSignEt = Utils.findRequiredViewAsType(source, R.id.et_personal_sign, "field 'mSignEt'", AppCompatEditText.class);
    target.mHuaXiaNumber = Utils.findRequiredViewAsType(source, R.id.tv_huaxia_number, "field 'mHuaXiaNumber'", AppCompatTextView.class);
    target.mGenderTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_gender, "field 'mGenderTv'", AppCompatTextView.class);
    target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_birthday, "field 'mBirthdayTv'", AppCompatTextView.class);
    // The three card and copy views are only click targets, so they are kept in this binding's
    // fields without being cast or stored on the fragment.
    view = Utils.findRequiredView(source, R.id.card_choose_gender, "method 'chooseGender'");
    chooseGenderView = view;
    view.setOnClickListener(new EditProfileFragment_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.card_choose_birthday, "method 'chooseBirthday'");
    chooseBirthdayView = view;
    view.setOnClickListener(new EditProfileFragment_ViewBinding$3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_huaxia_number_copy, "method 'copyClick'");
    copyView = view;
    view.setOnClickListener(new EditProfileFragment_ViewBinding$4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind hit the exception above instead
    // of repeating the cleanup.
    this.target = null;

    target.mAvatarIv = null;
    target.mNickNameEt = null;
    target.mSignEt = null;
    target.mHuaXiaNumber = null;
    target.mGenderTv = null;
    target.mBirthdayTv = null;

    // Removing each listener means the views stop holding listeners that reference this binding
    // and the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    chooseGenderView.setOnClickListener(null);
    chooseGenderView = null;
    chooseBirthdayView.setOnClickListener(null);
    chooseBirthdayView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
