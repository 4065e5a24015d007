/*
 * Points ProfileTabFragment's mRecyclerView at the layout's recycler_view on construction, and
 * nulls it in unbind so the fragment stops holding the view. Unbinding twice throws, since target
 * is cleared the first time.
 */
package com.dallevex.red.ui.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

/**
 * Binds the fragment's list to the recycler view of its layout; unbind clears it once.
 */
public class ProfileTabFragment_ViewBinding implements Unbinder {
  public ProfileTabFragment target;

  @UiThread
  public ProfileTabFragment_ViewBinding(ProfileTabFragment target, View source) {
    this.target = target;

    // Binding fails right away if recycler_view is missing or is another view type, naming the
    // field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
