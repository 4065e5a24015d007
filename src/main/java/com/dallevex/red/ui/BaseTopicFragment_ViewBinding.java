/*
 * Binds the fragment's app bar, refresh, list, progress, toolbar and back-button views from an
 * inflated layout into its fields, and clears them again on unbind. The constructor looks each
 * required view up in source by resource ID, and Butterknife's Utils fails with the quoted field
 * description when a view is missing or has the wrong type. The back layout also gets a click
 * listener, and the view holding it is kept so unbind can detach it. A binding can be unbound only
 * once, because target is null after the first call.
 */
package com.dallevex.red.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dallevex.red.R;

public class BaseTopicFragment_ViewBinding implements Unbinder {
  public BaseTopicFragment target;

  public View view7f0903e3;

  @UiThread
  public BaseTopicFragment_ViewBinding(final BaseTopicFragment target, View source) {
    this.target = target;

    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    View view;
    // The back layout is fetched once untyped and then cast, so the same View instance is both
    // stored in mBackLayout and given the listener.
    view = Utils.findRequiredView(source, R.id.view_back_layout, "field 'mBackLayout' and method 'backClick'");
    target.mBackLayout = Utils.castView(view, R.id.view_back_layout, "field 'mBackLayout'", FrameLayout.class);
    view7f0903e3 = view;
    view.setOnClickListener(new BaseTopicFragment_ViewBinding$1(this, target));
    target.mRealToolbar = Utils.findRequiredViewAsType(source, R.id.real_toolbar, "field 'mRealToolbar'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleTv'", AppCompatTextView.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  /**
   * The annotation flags any subclass override that does not call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseTopicFragment target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbarLayout = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mBackLayout = null;
    target.mRealToolbar = null;
    target.mTitleTv = null;
    target.mCollapsingToolbarLayout = null;

    // Detaching the listener drops the view's hold on the listener, which references both this
    // binding and the fragment.
    view7f0903e3.setOnClickListener(null);
    view7f0903e3 = null;
  }
}
