/*
 * Binds and releases four views of ActivityMyLike: the swipe container, the recycler, the title
 * and the toolbar. The constructor stores each found view in the target; unbind sets each back to
 * null and drops the target.
 */
package com.dallevex.red.ui.mine;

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

public class ActivityMyLike_ViewBinding<T extends ActivityMyLike> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityMyLike_ViewBinding(T target, View source) {
    this.target = target;
    // Id swipe_container fills refreshView and recycler_view fills mRecyclerView; each quoted
    // field name is used in the error message if that view is missing or of the wrong class.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshView'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.refreshView = null;
    target.mRecyclerView = null;
    target.title = null;
    target.mToolbar = null;
    this.target = null;
  }
}
