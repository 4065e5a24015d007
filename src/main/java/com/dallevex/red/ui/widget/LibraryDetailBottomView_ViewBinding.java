/*
 * Connects LibraryDetailBottomView to its layout. The constructor looks up five text views into
 * the widget's fields. It also attaches a separate listener to the subscribe text, the owned
 * layout and the like layout, each ending in onViewClicked. Those three clicked views are kept in
 * fields so unbind can detach their listeners and clear the widget's fields.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class LibraryDetailBottomView_ViewBinding implements Unbinder {
  public LibraryDetailBottomView target;

  public View subscribeView;

  public View ownedLayoutView;

  public View likeLayoutView;

  @UiThread
  public LibraryDetailBottomView_ViewBinding(LibraryDetailBottomView target) {
    // The widget itself is the root searched for its child views.
    this(target, target);
  }

  @UiThread
  public LibraryDetailBottomView_ViewBinding(final LibraryDetailBottomView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_goods_detail_subscribe, "field 'mSubscribeTv' and method 'onViewClicked'");
    // castView checks that the found view is a CenterDrawableTextView, so one view object serves
    // as both field and click source.
    target.mSubscribeTv = Utils.castView(view, R.id.tv_goods_detail_subscribe, "field 'mSubscribeTv'", CenterDrawableTextView.class);
    subscribeView = view;
    view.setOnClickListener(new LibraryDetailBottomView_ViewBinding$1(this, target));
    target.mGoodsOwnedTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_owned, "field 'mGoodsOwnedTv'", AppCompatTextView.class);
    target.mGoodsOwnedCountTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_owned_count, "field 'mGoodsOwnedCountTv'", AppCompatTextView.class);
    target.mGoodsLikeTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_like, "field 'mGoodsLikeTv'", AppCompatTextView.class);
    target.mGoodsLikeCountTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_like_count, "field 'mGoodsLikeCountTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.owned_layout, "method 'onViewClicked'");
    ownedLayoutView = view;
    view.setOnClickListener(new LibraryDetailBottomView_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.like_layout, "method 'onViewClicked'");
    likeLayoutView = view;
    view.setOnClickListener(new LibraryDetailBottomView_ViewBinding$3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryDetailBottomView target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubscribeTv = null;
    target.mGoodsOwnedTv = null;
    target.mGoodsOwnedCountTv = null;
    target.mGoodsLikeTv = null;
    target.mGoodsLikeCountTv = null;

    // Removing the listeners drops their references to this binding and the widget.
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    ownedLayoutView.setOnClickListener(null);
    ownedLayoutView = null;
    likeLayoutView.setOnClickListener(null);
    likeLayoutView = null;
  }
}
