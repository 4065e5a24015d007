/*
 * Finds the cover frame, view pager and indicator text in the given root and stores them in the
 * header view's fields; unbind clears them. Each lookup throws if the id is missing or the view
 * has another type.
 */
package com.dallevex.red.ui.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class LibraryDetailHeaderView_ViewBinding implements Unbinder {
  public LibraryDetailHeaderView target;

  @UiThread
  public LibraryDetailHeaderView_ViewBinding(LibraryDetailHeaderView target) {
    // The header view is its own search root.
    this(target, target);
  }

  @UiThread
  public LibraryDetailHeaderView_ViewBinding(LibraryDetailHeaderView target, View source) {
    this.target = target;

    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'mCoverLayout'", FrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_library_detail, "field 'mViewPager'", ViewPager.class);
    target.mIndicatorTv = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mIndicatorTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryDetailHeaderView target = this.target;
    // Only one unbind is allowed: target is nulled before the fields, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverLayout = null;
    target.mViewPager = null;
    target.mIndicatorTv = null;
  }
}
