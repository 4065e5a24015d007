/*
 * Attaches the fragment's RecyclerView field to the inflated view and releases it on unbind;
 * calling unbind twice throws IllegalStateException because the target has already been cleared.
 */
package com.dallevex.red.ui.discovery;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class FragmentNewPost_ViewBinding<T extends FragmentNewPost> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentNewPost_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is absent, the optional lookup leaves the field null rather than throwing.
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
