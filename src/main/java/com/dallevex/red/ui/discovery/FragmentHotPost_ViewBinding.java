/*
 * Binds the fragment's RecyclerView field from the inflated view and clears it again on unbind.
 * The target is held until unbind runs, and a second call throws IllegalStateException because the
 * target is null by then.
 */
package com.dallevex.red.ui.discovery;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class FragmentHotPost_ViewBinding<T extends FragmentHotPost> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentHotPost_ViewBinding(T target, View source) {
    this.target = target;

    // This is an optional lookup, so a missing view leaves mRecyclerView null instead of throwing.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
