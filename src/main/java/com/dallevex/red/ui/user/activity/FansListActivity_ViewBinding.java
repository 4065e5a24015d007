/*
 * Assigns the four view fields of FansListActivity from a layout root and clears them again. The
 * constructor finds each view by id and checks its type. unbind nulls those fields and drops the
 * target, so each binding may be unbound once.
 */
package com.dallevex.red.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class FansListActivity_ViewBinding<T extends FansListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FansListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if swipe_container is missing or of the wrong type; the quoted field name is included
    // in the error.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshView'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshView = null;
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mTitle = null;

    // Without this, a retained binder would keep the activity reachable.
    this.target = null;
  }
}
