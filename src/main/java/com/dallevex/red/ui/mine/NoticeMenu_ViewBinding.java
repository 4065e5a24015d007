/*
 * Binds the view fields of a NoticeMenu to views found in an inflated layout, and clears them
 * again. The constructor looks up each required view by resource id, checks it against the field's
 * type and stores it directly on the target. unbind nulls each of those same fields, then drops
 * its own reference to the target, so a later unbind call throws instead of running twice. The
 * fields must be reachable from this package, because they are written directly here rather than
 * through setters.
 */
package com.dallevex.red.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class NoticeMenu_ViewBinding<T extends NoticeMenu> implements Unbinder {
  /**
   * Kept so unbind can reach the same object. It becomes null after unbind, and that is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public NoticeMenu_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from source or the view
    // has another type. The quoted text names the field in that error.
    target.follows = Utils.findRequiredViewAsType(source, R.id.follows, "field 'follows'", LinearLayout.class);
    target.likes = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likes'", LinearLayout.class);
    target.resents = Utils.findRequiredViewAsType(source, R.id.resents, "field 'resents'", LinearLayout.class);
    target.notices = Utils.findRequiredViewAsType(source, R.id.notices, "field 'notices'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.new_follow = Utils.findRequiredViewAsType(source, R.id.new_follow, "field 'new_follow'", TextView.class);
    target.new_like = Utils.findRequiredViewAsType(source, R.id.new_like, "field 'new_like'", TextView.class);
    target.new_resent = Utils.findRequiredViewAsType(source, R.id.new_resent, "field 'new_resent'", TextView.class);
    target.new_notice = Utils.findRequiredViewAsType(source, R.id.new_notice, "field 'new_notice'", TextView.class);
    // The field name refreshView differs from the layout id swipe_container. The description
    // string uses the field name, so an error names the field rather than the id.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshView'", SwipeRefreshLayout.class);
    target.follow_text=Utils.findRequiredViewAsType(source,R.id.follow_text,"field 'follow_text'",TextView.class);
    target.like_text=Utils.findRequiredViewAsType(source,R.id.like_text,"field 'like_text'",TextView.class);
    target.resent_text=Utils.findRequiredViewAsType(source,R.id.resent_text,"field 'resent_text'",TextView.class);
    target.notice_text=Utils.findRequiredViewAsType(source,R.id.notice_text,"field 'notice_text'",TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target can only mean unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.follows = null;
    target.likes = null;
    target.resents = null;
    target.notices = null;
    target.title = null;
    target.new_follow = null;
    target.new_like = null;
    target.new_resent = null;
    target.new_notice = null;
    target.refreshView = null;
    target.follow_text=null;
    target.like_text=null;
    target.resent_text=null;
    target.notice_text=null;
    target.mToolbar = null;

    // The target reference is cleared only after every field is nulled, which marks the binding as
    // finished.
    this.target = null;
  }
}
