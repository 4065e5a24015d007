/*
 * Binds GoodsAlbumView's RecyclerView and its "more" link, installing a
 * GoodsAlbumViewMoreClickListener on the link. unbind clears both, and calling it again throws.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class GoodsAlbumView_ViewBinding implements Unbinder {

    public GoodsAlbumView target;

    public View moreView;

    @UiThread
    public GoodsAlbumView_ViewBinding(GoodsAlbumView view) {
        this(view, view);
    }

    @UiThread
    public GoodsAlbumView_ViewBinding(final GoodsAlbumView target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a HorizontalRecyclerView; the quoted text
        // names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods_album, "field 'mRecyclerView'", HorizontalRecyclerView.class);
        moreView = Utils.findRequiredView(source, R.id.tv_goods_album_more, "method 'moreClick'");
        moreView.setOnClickListener(new GoodsAlbumViewMoreClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsAlbumView target = this.target;
        // The first unbind nulls target, so a second one lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        moreView.setOnClickListener(null);
        moreView = null;
    }
}
