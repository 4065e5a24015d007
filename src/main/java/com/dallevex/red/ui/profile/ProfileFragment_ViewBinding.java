/*
 * Fills the profile fragment's view fields from an inflated layout and clears them again on
 * unbind. The constructor looks each id up in source and casts it to the field's type, failing at
 * once if a view is absent or of another type. unbind nulls the same nine fields so the fragment
 * holds no view references, and each instance can be unbound only once.
 */
package com.dallevex.red.ui.profile;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.dallevex.red.R;
import com.dallevex.red.ui.widget.GoodsFilterView;
import com.dallevex.red.ui.widget.ProfileHeaderView;
import com.dallevex.red.ui.widget.VerticalSwipeRefreshLayout;

import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null while bindings are live; unbind sets it to null.
   */
  public ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the id is missing from the
    // layout.
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.profile_root_view, "field 'mRootView'", FrameLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", VerticalSwipeRefreshLayout.class);
    target.mPlaceHolderToolbar = Utils.findRequiredViewAsType(source, R.id.placeholder_toolbar, "field 'mPlaceHolderToolbar'", Toolbar.class);
    target.mRealToolbar = Utils.findRequiredViewAsType(source, R.id.real_toolbar, "field 'mRealToolbar'", FrameLayout.class);
    target.mGoodsIndicatorView = Utils.findRequiredViewAsType(source, R.id.goods_filter_view, "field 'mGoodsIndicatorView'", GoodsFilterView.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", ProfileHeaderView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleTv'", AppCompatTextView.class);
  }

  /**
   * Subclasses that override unbind must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields below can still be nulled after this.target is reset.
    ProfileFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbarLayout = null;
    target.mViewPager = null;
    target.mRootView = null;
    target.mSwipeRefreshLayout = null;
    target.mPlaceHolderToolbar = null;
    target.mRealToolbar = null;
    target.mGoodsIndicatorView = null;
    target.mHeaderView = null;
    target.mTitleTv = null;
  }
}
