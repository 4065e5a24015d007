/*
 * Assigns GoodsTopSubscribeView's three text views from the source view, and each lookup throws if
 * its id is missing or is not an AppCompatTextView, so the layout must hold all three. unbind
 * nulls them and clears target, and a second unbind throws IllegalStateException. The one-argument
 * constructor treats the target as its own source.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class GoodsTopSubscribeView_ViewBinding implements Unbinder {
  public GoodsTopSubscribeView target;

  @UiThread
  public GoodsTopSubscribeView_ViewBinding(GoodsTopSubscribeView target) {
    this(target, target);
  }

  @UiThread
  public GoodsTopSubscribeView_ViewBinding(GoodsTopSubscribeView target, View source) {
    this.target = target;

    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_top_price, "field 'mPriceTv'", AppCompatTextView.class);
    target.mSaleStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_red_bg_sale_status, "field 'mSaleStatusTv'", AppCompatTextView.class);
    target.mSaleTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_red_bg_sale_time, "field 'mSaleTimeTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTopSubscribeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceTv = null;
    target.mSaleStatusTv = null;
    target.mSaleTimeTv = null;
  }
}
