/*
 * Binds LibraryFragment's view fields to views found in the inflated layout, attaches the two
 * click listeners, and undoes all of it in unbind. The constructor must run on the UI thread with
 * a source view that holds every listed id, because each lookup is required and fails on a missing
 * id or a wrong type. The two clickable views are kept in fields so unbind can detach their
 * listeners. unbind may be called once; a second call throws.
 */
package com.dallevex.red.ui.library;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dallevex.red.R;
import com.dallevex.red.ui.widget.BrandWallView;
import com.dallevex.red.ui.widget.GoodsAlbumView2;
import com.dallevex.red.ui.widget.GoodsFilterView;
import com.dallevex.red.ui.widget.GoodsZoneView;

public class LibraryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  public LibraryFragment target;

  /**
   * Return-to-top button, held so unbind can remove its click listener.
   */
  public View view7f090118;

  /**
   * Search layout, held for the same reason; it has a click handler but no field on the fragment.
   */
  public View view7f0902a0;

  @UiThread
  public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
    this.target = target;

    View view;
    // The text passed with each lookup only names the field or method in the error raised when
    // that view is missing or of the wrong type.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.library_appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mShapeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_shapes, "field 'mShapeRecyclerView'", RecyclerView.class);
    target.mStatusBarPlaceHolder = Utils.findRequiredView(source, R.id.view_status_bar_placeholder, "field 'mStatusBarPlaceHolder'");
    target.mGoodsAlbumView2 = Utils.findRequiredViewAsType(source, R.id.goods_album_view, "field 'mGoodsAlbumView2'", GoodsAlbumView2.class);
    target.mBrandWallView = Utils.findRequiredViewAsType(source, R.id.goods_brand_wall, "field 'mBrandWallView'", BrandWallView.class);
    target.mGoodsZoneView = Utils.findRequiredViewAsType(source, R.id.goods_zone_view, "field 'mGoodsZoneView'", GoodsZoneView.class);
    target.mGoodsFilterView = Utils.findRequiredViewAsType(source, R.id.goods_filter_view, "field 'mGoodsFilterView'", GoodsFilterView.class);
    target.mMaskLayer = Utils.findRequiredView(source, R.id.mask_layer, "field 'mMaskLayer'");
    // This view is both a field and a click target, so it is looked up once and then cast, keeping
    // the raw view for the listener.
    view = Utils.findRequiredView(source, R.id.fab_return_top, "field 'mScrollToTop' and method 'returnToTop'");
    target.mScrollToTop = Utils.castView(view, R.id.fab_return_top, "field 'mScrollToTop'", AppCompatImageButton.class);
    view7f090118 = view;
    // Clicks go through ReturnToTopClickListener, which routes them via the aspect to
    // target.returnToTop.
    view.setOnClickListener(new ReturnToTopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'goToSearch'");
    view7f0902a0 = view;
    view.setOnClickListener(new GoToSearchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryFragment target = this.target;
    // Reading and clearing target first makes a second call fail here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mAppBarLayout = null;
    target.mShapeRecyclerView = null;
    target.mStatusBarPlaceHolder = null;
    target.mGoodsAlbumView2 = null;
    target.mBrandWallView = null;
    target.mGoodsZoneView = null;
    target.mGoodsFilterView = null;
    target.mMaskLayer = null;
    target.mScrollToTop = null;

    // Removing the listeners means the views no longer hold them, and with them this binding and
    // the fragment.
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
  }
}
