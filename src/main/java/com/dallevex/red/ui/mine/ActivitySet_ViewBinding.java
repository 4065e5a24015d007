/*
 * Binds the settings screen's views onto an ActivitySet's fields from a root view, and later
 * clears them. The constructor looks up each view by resource id with Butter Knife's
 * findOptionalViewAsType, so an id absent from the layout leaves its field null instead of
 * failing. unbind nulls each of the thirteen fields the constructor set and then drops the target.
 * The two calls must be paired: a second unbind throws IllegalStateException.
 */
package com.dallevex.red.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dallevex.red.R;

public class ActivitySet_ViewBinding<T extends ActivitySet> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; the null left afterwards is what the
   * guard in unbind detects.
   */
  protected T target;

  /**
   * The quoted field description passed with each lookup is the text Butter Knife puts in its
   * error if a found view is not of the requested class.
   */
  @UiThread
  public ActivitySet_ViewBinding(T target, View source) {
    this.target = target;

    target.set_relativelayout = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.set_relativelayout, "field 'set_relativelayout'", RelativeLayout.class);
    target.edition = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.edition, "field 'edition'", TextView.class);
    target.title = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.preference_btn = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.preference_btn, "field 'preference_btn'", LinearLayout.class);
    target.bind_account_btn = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.bind_account_btn, "field 'bind_account_btn'", LinearLayout.class);
    target.mToolbar = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.set_like_btn = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.set_like_btn, "field 'set_like_btn'", LinearLayout.class);
    target.layout_set_btn = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.layout_set_btn, "field 'layout_set_btn'", TextView.class);
    target.set_clean_btn = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.set_clean_btn, "field 'set_clean_btn'", LinearLayout.class);
    target.cache_size = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.cache_size, "field 'cache_size'", TextView.class);
    target.app_share_btn = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.app_share_btn, "field 'app_share_btn'", LinearLayout.class);
    target.layout_set = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.layout_set, "field 'layout_set'", LinearLayout.class);
    target.about_btn = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.about_btn, "field 'about_btn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field once into a local, so the null check and every clear below act on the same
    // object.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.set_relativelayout = null;
    target.edition = null;
    target.title = null;
    target.preference_btn = null;
    target.bind_account_btn = null;
    target.mToolbar = null;
    target.set_like_btn = null;
    target.layout_set_btn = null;
    target.set_clean_btn = null;
    target.cache_size = null;
    target.app_share_btn = null;
    target.layout_set = null;
    target.about_btn = null;

    // Cleared last, so any later unbind call stops at the guard instead of writing to a released
    // activity.
    this.target = null;
  }
}
