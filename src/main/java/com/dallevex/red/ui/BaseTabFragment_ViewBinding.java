/*
 * Looks up the views with the ids swipe_refresh, recycler_view and progress_bar in the root view
 * and sets them into BaseTabFragment's fields. This is the same set that the refresh and post
 * fragment bindings fill. unbind nulls the target first and then the fields, so each binding can
 * be unbound only once.
 */
package com.dallevex.red.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

/** What ButterKnife generates for BaseTabFragment: its refresh layout, list and progress bar. */
public class BaseTabFragment_ViewBinding implements Unbinder {
  public BaseTabFragment target;

  @UiThread
  public BaseTabFragment_ViewBinding(BaseTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or not of the given class. The quoted
    // field name only goes into that error's message.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
  }
}
