/*
 * Fills the fragment's four view fields from the inflated layout and clears them again. The
 * constructor looks up each view by id and assigns it to the target, failing if a view is missing
 * or has the wrong type. unbind nulls those fields so the fragment no longer holds the views.
 */
package com.dallevex.red.ui.publish.topic;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.SearchView;

public class TopicPublishFragment_ViewBinding implements Unbinder {
  public TopicPublishFragment target;

  @UiThread
  public TopicPublishFragment_ViewBinding(TopicPublishFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hanfu_goods, "field 'mGoodsRecyclerView'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchView'", SearchView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicPublishFragment target = this.target;
    // Target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mGoodsRecyclerView = null;
    target.mSearchView = null;
    target.mProgressBar = null;
  }
}
