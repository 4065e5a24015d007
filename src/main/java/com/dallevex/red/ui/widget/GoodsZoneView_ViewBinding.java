/*
 * Wires a GoodsZoneView to its layout. The constructor looks up each required view, stores it in
 * the matching field of the target and attaches the two click listeners, and unbind undoes all of
 * it. A binding is single-use, since unbind clears its target and a second call throws.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class GoodsZoneView_ViewBinding implements Unbinder {
  public GoodsZoneView target;

  public View view2131296800;

  public View view2131296497;

  /**
   * With no separate source, the target view itself is searched for its children.
   */
  @UiThread
  public GoodsZoneView_ViewBinding(GoodsZoneView target) {
    this(target, target);
  }

  @UiThread
  public GoodsZoneView_ViewBinding(GoodsZoneView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout lacking any of these ids cannot be bound.
    target.mNewGoodsIv1 = Utils.findRequiredViewAsType(source, R.id.iv_new_goods_1, "field 'mNewGoodsIv1'", AppCompatImageView.class);
    target.mNewGoodsIv2 = Utils.findRequiredViewAsType(source, R.id.iv_new_goods_2, "field 'mNewGoodsIv2'", AppCompatImageView.class);
    target.mDiscountGoodsIv1 = Utils.findRequiredViewAsType(source, R.id.iv_discount_goods_1, "field 'mDiscountGoodsIv1'", AppCompatImageView.class);
    target.mDiscountGoodsIv2 = Utils.findRequiredViewAsType(source, R.id.iv_discount_goods_2, "field 'mDiscountGoodsIv2'", AppCompatImageView.class);
    target.mNewGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_goods_title, "field 'mNewGoodsTitle'", AppCompatTextView.class);
    target.mNewGoodsSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_goods_subtitle, "field 'mNewGoodsSubTitle'", AppCompatTextView.class);
    target.mDiscountGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_goods_title, "field 'mDiscountGoodsTitle'", AppCompatTextView.class);
    target.mDiscountGoodsSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_goods_subtitle, "field 'mDiscountGoodsSubTitle'", AppCompatTextView.class);
    target.mNewGoodsLabel = Utils.findRequiredViewAsType(source, R.id.tv_new_goods_label, "field 'mNewGoodsLabel'", AppCompatTextView.class);
    target.mDiscountGoodsLabel = Utils.findRequiredViewAsType(source, R.id.tv_discount_goods_label, "field 'mDiscountGoodsLabel'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.newest_goods_layout, "method 'newClick'");
    // The clicked views are kept so unbind can detach their listeners later.
    view2131296800 = view;
    view.setOnClickListener(new GoodsZoneView_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.discount_goods_layout, "method 'discountClick'");
    view2131296497 = view;
    view.setOnClickListener(new GoodsZoneView_ViewBinding$2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsZoneView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else is what makes a later unbind fail the null check.
    this.target = null;

    target.mNewGoodsIv1 = null;
    target.mNewGoodsIv2 = null;
    target.mDiscountGoodsIv1 = null;
    target.mDiscountGoodsIv2 = null;
    target.mNewGoodsTitle = null;
    target.mNewGoodsSubTitle = null;
    target.mDiscountGoodsTitle = null;
    target.mDiscountGoodsSubTitle = null;
    target.mNewGoodsLabel = null;
    target.mDiscountGoodsLabel = null;

    // Removing the listeners drops their references to this binding and the target, not just the
    // stored views.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
  }
}
