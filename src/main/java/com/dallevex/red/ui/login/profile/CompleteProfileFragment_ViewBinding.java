/*
 * Links the fragment's public view fields and click handlers to the inflated layout. The
 * constructor finds each required view by id, casts it into the fragment's field, and attaches
 * listener $1 (avatar to avatarClick) and listener $2 (save to saveClick). unbind reverses this,
 * and a second call throws.
 */
package com.dallevex.red.ui.login.profile;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class CompleteProfileFragment_ViewBinding implements Unbinder {
    public CompleteProfileFragment target;

    public View avatarView;
    public View saveView;

    @UiThread
    public CompleteProfileFragment_ViewBinding(CompleteProfileFragment target, View source) {
        this.target = target;

        View view;
        // The description string goes into ButterKnife's error if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_complete_profile_avatar, "field 'mAvatarIv' and method 'avatarClick'");
        target.mAvatarIv = Utils.castView(view, R.id.iv_complete_profile_avatar, "field 'mAvatarIv'", AppCompatImageView.class);
        avatarView = view;
        view.setOnClickListener(new CompleteProfileFragment_ViewBinding$1(this, target));
        target.mNickNameEt = Utils.findRequiredViewAsType(source, R.id.et_complete_nickname, "field 'mNickNameEt'", AppCompatEditText.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.cp_progress, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
        saveView = view;
        view.setOnClickListener(new CompleteProfileFragment_ViewBinding$2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteProfileFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so that a repeated unbind fails the null check above.
        this.target = null;

        target.mAvatarIv = null;
        target.mNickNameEt = null;
        target.mProgressBar = null;

        // Detaching the listeners stops the views from keeping references to the fragment through
        // them.
        avatarView.setOnClickListener(null);
        avatarView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
