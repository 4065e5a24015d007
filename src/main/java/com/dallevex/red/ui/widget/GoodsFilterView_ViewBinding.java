/*
 * Binds GoodsFilterView's fields to views found in a source view and wires the filter area's click
 * to onFilterViewClick; unbind reverses both. The one-argument constructor uses the target itself
 * as the source. Each lookup throws if its id is missing or has the wrong type, so the layout must
 * contain all four ids.
 */
package com.dallevex.red.ui.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class GoodsFilterView_ViewBinding implements Unbinder {
  public GoodsFilterView target;

  /**
   * Kept so unbind can detach the click listener after the target's fields have been cleared.
   */
  public View view7f0903e7;

  @UiThread
  public GoodsFilterView_ViewBinding(GoodsFilterView target) {
    this(target, target);
  }

  @UiThread
  public GoodsFilterView_ViewBinding(final GoodsFilterView target, View source) {
    this.target = target;

    View view;
    target.mGoodsSaleTypeRv = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods_filter, "field 'mGoodsSaleTypeRv'", RecyclerView.class);
    target.mGoodsSaleSubTypeRv = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods_subtype, "field 'mGoodsSaleSubTypeRv'", RecyclerView.class);
    // One lookup serves both the FrameLayout field and the click listener.
    view = Utils.findRequiredView(source, R.id.view_filter, "field 'mFilterRightView' and method 'onFilterViewClick'");
    target.mFilterRightView = Utils.castView(view, R.id.view_filter, "field 'mFilterRightView'", FrameLayout.class);
    view7f0903e7 = view;
    view.setOnClickListener(new GoodsFilterView_ViewBinding$1(this, target));
    target.mFilterLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_filter_label, "field 'mFilterLabelTv'", CenterDrawableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFilterView target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsSaleTypeRv = null;
    target.mGoodsSaleSubTypeRv = null;
    target.mFilterRightView = null;
    target.mFilterLabelTv = null;

    view7f0903e7.setOnClickListener(null);
    view7f0903e7 = null;
  }
}
