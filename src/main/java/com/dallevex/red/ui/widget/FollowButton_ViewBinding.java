/*
 * Looks up a FollowButton's text view and progress bar by ID inside a source view and stores them
 * in the button's fields, then nulls those fields on unbind.
 */
package com.dallevex.red.ui.widget;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class FollowButton_ViewBinding implements Unbinder {
  public FollowButton target;

  @UiThread
  public FollowButton_ViewBinding(FollowButton target) {
    // The button itself serves as the view tree searched for both children.
    this(target, target);
  }

  @UiThread
  public FollowButton_ViewBinding(FollowButton target, View source) {
    this.target = target;

    // Throws if the ID is absent or has another type; the quoted text names the field in that
    // error.
    target.mFollowText = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mFollowText'", AppCompatTextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowButton target = this.target;
    // Nulling target below makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFollowText = null;
    target.mProgressbar = null;
  }
}
