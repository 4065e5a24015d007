/*
 * ButterKnife binder for GoodsAlbumItemView. The constructor looks up four views in source by id
 * and assigns them to the target's fields; each lookup fails if the view is missing or of another
 * type. The one-argument constructor uses the view itself as source, and unbind clears those
 * fields. The target reference is cleared on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class GoodsAlbumItemView_ViewBinding implements Unbinder {
  public GoodsAlbumItemView target;

  @UiThread
  public GoodsAlbumItemView_ViewBinding(GoodsAlbumItemView target) {
    this(target, target);
  }

  @UiThread
  public GoodsAlbumItemView_ViewBinding(GoodsAlbumItemView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods_album_item, "field 'mRecyclerView'", RecyclerView.class);
    target.mAlbumTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_album_title, "field 'mAlbumTitleTv'", AppCompatTextView.class);
    target.mGoodsAlbumMoreIv = Utils.findRequiredViewAsType(source, R.id.iv_goods_album_more, "field 'mGoodsAlbumMoreIv'", AppCompatImageView.class);
    target.mItemBgIv = Utils.findRequiredViewAsType(source, R.id.iv_item_bg, "field 'mItemBgIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAlbumItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mAlbumTitleTv = null;
    target.mGoodsAlbumMoreIv = null;
    target.mItemBgIv = null;
  }
}
