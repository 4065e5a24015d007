/*
 * Binds GoodsShareFragment's header and poster views from the inflated layout and clears them on
 * unbind; findRequiredViewAsType fails if a view is absent or of another type.
 */
package com.dallevex.red.ui.library.share;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.LibraryDetailHeaderView;

public class GoodsShareFragment_ViewBinding implements Unbinder {
  public GoodsShareFragment target;

  @UiThread
  public GoodsShareFragment_ViewBinding(GoodsShareFragment target, View source) {
    this.target = target;

    target.mLibraryHeaderView = Utils.findRequiredViewAsType(source, R.id.library_header, "field 'mLibraryHeaderView'", LibraryDetailHeaderView.class);
    target.mPosterLayout = Utils.findRequiredViewAsType(source, R.id.poster_layout, "field 'mPosterLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsShareFragment target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout.
    target.mLibraryHeaderView = null;
    target.mPosterLayout = null;
  }
}
