/*
 * Assigns UserResultView's six view fields from the row layout by id, and clears them again on
 * unbind. Each lookup requires its id to be present with the given type; otherwise construction
 * fails.
 */
package com.dallevex.red.ui.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class UserResultView_ViewBinding<T extends UserResultView> implements Unbinder {
  protected T target;

  @UiThread
  public UserResultView_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.user_title, "field 'title'", TextView.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.user_up, "field 'up'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'desc'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.user_follow, "field 'follow'", TextView.class);
    target.followProgressBar = Utils.findRequiredViewAsType(source, R.id.user_follow_loading, "field 'followProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the first call sets target to null at its end, so a repeat
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the holder drops its views once unbound.
    target.image = null;
    target.title = null;
    target.up = null;
    target.desc = null;
    target.follow = null;
    target.followProgressBar = null;

    this.target = null;
  }
}
