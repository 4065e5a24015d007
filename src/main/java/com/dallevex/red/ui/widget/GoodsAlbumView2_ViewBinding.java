/*
 * Binds GoodsAlbumView2's three item views and its "more" link, and later undoes that. The
 * constructor looks up required views under source, assigns them to the target's fields and
 * installs a GoodsAlbumView2MoreClickListener on the more view. unbind clears those fields and the
 * listener, and works only once.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class GoodsAlbumView2_ViewBinding implements Unbinder {

    public GoodsAlbumView2 target;

    public View moreView;

    @UiThread
    public GoodsAlbumView2_ViewBinding(GoodsAlbumView2 view) {
        this(view, view);
    }

    @UiThread
    public GoodsAlbumView2_ViewBinding(final GoodsAlbumView2 target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.mGoodsAlbumItemView1 = Utils.findRequiredViewAsType(source, R.id.goods_album_item1, "field 'mGoodsAlbumItemView1'", GoodsAlbumItemView.class);
        target.mGoodsAlbumItemView2 = Utils.findRequiredViewAsType(source, R.id.goods_album_item2, "field 'mGoodsAlbumItemView2'", GoodsAlbumItemView.class);
        target.mGoodsAlbumItemView3 = Utils.findRequiredViewAsType(source, R.id.goods_album_item3, "field 'mGoodsAlbumItemView3'", GoodsAlbumItemView.class);
        moreView = Utils.findRequiredView(source, R.id.tv_goods_album_more, "method 'moreClick'");
        moreView.setOnClickListener(new GoodsAlbumView2MoreClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsAlbumView2 target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGoodsAlbumItemView1 = null;
        target.mGoodsAlbumItemView2 = null;
        target.mGoodsAlbumItemView3 = null;

        // Removing the listener drops its references to this binding and the target.
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
