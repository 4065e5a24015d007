/*
 * Connects LibraryDetailInfoView's fifteen public view fields to the views with matching ids under
 * a source view, and clears them again. The constructor does every lookup at once, and unbind
 * nulls each field and drops its own reference to the target, which allows only one unbind.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

/**
 * target holds the bound view until unbind sets it to null, and unbind uses that null as its
 * already-cleared marker.
 */
public class LibraryDetailInfoView_ViewBinding implements Unbinder {
  public LibraryDetailInfoView target;

  @UiThread
  public LibraryDetailInfoView_ViewBinding(LibraryDetailInfoView target) {
    // Uses the target view itself as the root under which every id is searched.
    this(target, target);
  }

  @UiThread
  public LibraryDetailInfoView_ViewBinding(LibraryDetailInfoView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // given class; the quoted field description goes into that error message. The findRequiredView
    // calls below skip the class check and keep plain View fields.
    target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mGoodsNameTv'", AppCompatTextView.class);
    target.mShapeTv = Utils.findRequiredViewAsType(source, R.id.tv_shapes, "field 'mShapeTv'", AppCompatTextView.class);
    target.mTimeLimitTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_time_limit, "field 'mTimeLimitTv'", AppCompatTextView.class);
    target.mTimeLimitLineTv = Utils.findRequiredView(source, R.id.tv_goods_time_limit_bottom_line, "field 'mTimeLimitLineTv'");
    target.mSalePriceDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_sale_price_detail, "field 'mSalePriceDetailTv'", AppCompatTextView.class);
    target.mSalePriceDetailLineTv = Utils.findRequiredView(source, R.id.tv_sale_price_detail_bottom_line, "field 'mSalePriceDetailLineTv'");
    target.mSalePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'mSalePriceTv'", AppCompatTextView.class);
    target.mSalePriceLineTv = Utils.findRequiredView(source, R.id.tv_sale_price_bottom_line, "field 'mSalePriceLineTv'");
    target.mTvGoodsSaleText = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale_text, "field 'mTvGoodsSaleText'", AppCompatTextView.class);
    target.mSaleChannelTv = Utils.findRequiredViewAsType(source, R.id.tv_sale_channel, "field 'mSaleChannelTv'", AppCompatTextView.class);
    target.mSaleChannelLineTv = Utils.findRequiredView(source, R.id.tv_sale_channel_bottom_line, "field 'mSaleChannelLineTv'");
    target.mSaleTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'mSaleTimeTv'", AppCompatTextView.class);
    target.mSubscribeView = Utils.findRequiredViewAsType(source, R.id.view_goods_subscribe, "field 'mSubscribeView'", GoodsTopSubscribeView.class);
    target.mCouponHeaderView = Utils.findRequiredViewAsType(source, R.id.coupon_header_view, "field 'mCouponHeaderView'", CouponHeaderView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryDetailInfoView target = this.target;
    // A second unbind call reaches this throw, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the view's children be released even while the view object itself
    // is still referenced.
    target.mGoodsNameTv = null;
    target.mShapeTv = null;
    target.mTimeLimitTv = null;
    target.mTimeLimitLineTv = null;
    target.mSalePriceDetailTv = null;
    target.mSalePriceDetailLineTv = null;
    target.mSalePriceTv = null;
    target.mSalePriceLineTv = null;
    target.mTvGoodsSaleText = null;
    target.mSaleChannelTv = null;
    target.mSaleChannelLineTv = null;
    target.mSaleTimeTv = null;
    target.mSubscribeView = null;
    target.mCouponHeaderView = null;
    target.mLineView = null;
  }
}
