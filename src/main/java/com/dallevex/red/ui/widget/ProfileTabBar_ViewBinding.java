/*
 * Binds a ProfileTabBar to its layout by looking up its four tab TextViews and its four clickable
 * cards and attaching one numbered listener to each card. unbind undoes all of it. The constructor
 * must run on the UI thread before any click. unbind may run only once, and it clears the target
 * and every stored view.
 */
package com.dallevex.red.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class ProfileTabBar_ViewBinding implements Unbinder {
  public ProfileTabBar target;

  public View postView;

  public View likeView;

  public View wantedView;

  public View ownedView;

  @UiThread
  public ProfileTabBar_ViewBinding(ProfileTabBar target) {
    // Uses the tab bar itself as the view to search, so all eight ids must be inside its own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public ProfileTabBar_ViewBinding(ProfileTabBar target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws when the id is missing, so a layout without
    // these ids cannot bind.
    target.mPostTv = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'mPostTv'", TextView.class);
    target.mLikeTv = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mLikeTv'", TextView.class);
    target.mWantedTv = Utils.findRequiredViewAsType(source, R.id.tv_wanted, "field 'mWantedTv'", TextView.class);
    target.mOwnedTv = Utils.findRequiredViewAsType(source, R.id.tv_owned, "field 'mOwnedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_profile_post, "method 'postClick'");
    // Each card view is kept so unbind can remove its listener; each listener calls the matching
    // handler on the target.
    postView = view;
    view.setOnClickListener(new ProfileTabBar_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.cv_profile_like, "method 'likeClick'");
    likeView = view;
    view.setOnClickListener(new ProfileTabBar_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.cv_profile_wanted, "method 'wantedClick'");
    wantedView = view;
    view.setOnClickListener(new ProfileTabBar_ViewBinding$3(this, target));
    view = Utils.findRequiredView(source, R.id.cv_profile_owned, "method 'ownedClick'");
    ownedView = view;
    view.setOnClickListener(new ProfileTabBar_ViewBinding$4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileTabBar target = this.target;
    // A second unbind throws here, because the first one has already nulled target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPostTv = null;
    target.mLikeTv = null;
    target.mWantedTv = null;
    target.mOwnedTv = null;

    // Removing the listeners drops their references to the tab bar, so the cards stop calling its
    // handlers after unbind.
    postView.setOnClickListener(null);
    postView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    wantedView.setOnClickListener(null);
    wantedView = null;
    ownedView.setOnClickListener(null);
    ownedView = null;

  }
}
