/*
 * Binds RelationFragment's progress bar, refresh layout and list to their views in the given
 * layout when constructed. unbind nulls all three so the fragment no longer holds them, and it can
 * run only once, since it clears target first.
 */
package com.dallevex.red.ui.profile.relation;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

/**
 * Binds the relation list's progress bar, refresh layout and recycler view; unbind clears them once.
 */
public class RelationFragment_ViewBinding implements Unbinder {
  public RelationFragment target;

  @UiThread
  public RelationFragment_ViewBinding(RelationFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another type, so a layout lacking
    // any of the three fails at bind time, not on first use.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw.
    this.target = null;

    target.mProgressBar = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
  }
}
