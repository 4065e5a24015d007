/*
 * Holds the item view, adapter, clicked view, boxed position and join point captured by
 * GoodsAlbumItemView.onItemClick. When the aspect runs it, the values are unpacked in that order,
 * the position is unboxed to an int, and onItemClickBody is called; the result is always null.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GoodsAlbumItemViewOnItemClickClosure extends AroundClosure {
    public GoodsAlbumItemViewOnItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsAlbumItemView itemView = (GoodsAlbumItemView) state[0];
        BaseQuickAdapter adapter = (BaseQuickAdapter) state[1];
        View view = (View) state[2];
        int position = Conversions.intValue(state[3]);

        GoodsAlbumItemView.onItemClickBody(itemView, adapter, view, position, (JoinPoint) state[4]);
        return null;
    }
}
