/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout by id and nulls both on unbind. The
 * lookups are optional, so a missing id gives a null field. Once unbind has cleared the target, a
 * repeat call throws IllegalStateException.
 */
package com.dallevex.red.ui.discovery;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class SimpleTopicFragment_ViewBinding<T extends SimpleTopicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SimpleTopicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The view references are dropped so the fragment no longer holds the destroyed view
    // hierarchy.
    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
