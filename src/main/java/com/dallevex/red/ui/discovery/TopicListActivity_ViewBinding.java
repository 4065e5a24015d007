/*
 * Copies the topic list's refresh layout, recycler view, toolbar and title from a root view into
 * the activity, and nulls them on unbind. Each lookup fails at once if its id is missing or
 * belongs to a view of another class. Unbinding twice throws IllegalStateException because the
 * first unbind clears target.
 */
package com.dallevex.red.ui.discovery;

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

public class TopicListActivity_ViewBinding<T extends TopicListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TopicListActivity_ViewBinding(T target, View source) {
    this.target = target;
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshView'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.refreshView = null;
      target.mRecyclerView = null;
      target.mToolbar = null;
      target.mTitle = null;
      this.target = null;
    }
  }
}
