/*
 * Binds BasePostFragment's swipe refresh layout, recycler view and progress bar from the root view
 * by id, throwing if any of them is missing or of the wrong class. unbind nulls the target before
 * the fields. A second unbind therefore finds no target and throws IllegalStateException.
 */
package com.dallevex.red.ui.home;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class BasePostFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which the fragment's three view fields no longer point at the old
   * views.
   */
  public BasePostFragment target;

  @UiThread
  public BasePostFragment_ViewBinding(BasePostFragment target, View source) {
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
  }
}
