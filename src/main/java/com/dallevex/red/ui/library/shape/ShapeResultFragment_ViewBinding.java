/*
 * Binds ShapeResultFragment's views from an inflated layout and wires four clickable views to
 * listeners that pass through an around advice before reaching the fragment's click methods. The
 * constructor fills the fragment's fields and keeps each clickable view so unbind can detach its
 * listener. unbind then nulls everything and may succeed only once per binding.
 */
package com.dallevex.red.ui.library.shape;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.CenterDrawableTextView;

public class ShapeResultFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the already-cleared marker.
   */
  public ShapeResultFragment target;

  /**
   * Kept only so unbind can remove the listener; the same view is also held in mGoodsFilterTv.
   */
  public View view7f0903af;

  public View view7f0901f4;

  public View view7f0902ad;

  public View view7f090244;

  @UiThread
  public ShapeResultFragment_ViewBinding(final ShapeResultFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type, so the layout must contain every one of these views.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressbar'", ProgressBar.class);
    target.mFilterBottomView = Utils.findRequiredView(source, R.id.filter_bottom_line, "field 'mFilterBottomView'");
    target.mFilter1Tv = Utils.findRequiredViewAsType(source, R.id.tv_selling, "field 'mFilter1Tv'", CenterDrawableTextView.class);
    target.mFilter2Tv = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'mFilter2Tv'", CenterDrawableTextView.class);
    // This view is both a field and a click target, so it is found untyped once, then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_shape_result_filter, "field 'mGoodsFilterTv' and method 'filterClick'");
    target.mGoodsFilterTv = Utils.castView(view, R.id.tv_shape_result_filter, "field 'mGoodsFilterTv'", CenterDrawableTextView.class);
    view7f0903af = view;
    view.setOnClickListener(new ShapeResultFragment_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.mask_layer, "field 'mMaskView' and method 'maskViewClick'");
    target.mMaskView = view;
    view7f0901f4 = view;
    view.setOnClickListener(new ShapeResultFragment_ViewBinding$2(this, target));
    // The selling and preview layouts are click targets only; no fragment field points at them.
    view = Utils.findRequiredView(source, R.id.selling_layout, "method 'sellingClick'");
    view7f0902ad = view;
    view.setOnClickListener(new ShapeResultFragment_ViewBinding$3(this, target));
    view = Utils.findRequiredView(source, R.id.preview_layout, "method 'previewClick'");
    view7f090244 = view;
    view.setOnClickListener(new ShapeResultFragment_ViewBinding$4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShapeResultFragment target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mProgressbar = null;
    target.mFilterBottomView = null;
    target.mFilter1Tv = null;
    target.mFilter2Tv = null;
    target.mGoodsFilterTv = null;
    target.mMaskView = null;

    // Detaching the listeners drops their reference to the fragment, which each listener holds
    // through its target field.
    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
  }
}
