/*
 * Wraps a tap on a GoodsAlbumListAdapter nested album list as an AspectJ AroundClosure, so the
 * aspect's around advice can run the click body later. The state array must hold, in order, the
 * listener, list adapter, view, boxed position and join point; run unpacks them and returns null.
 */
package com.dallevex.red.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GoodsAlbumListAdapter$EventItemClick$AjcClosure1 extends AroundClosure {
    public GoodsAlbumListAdapter$EventItemClick$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsAlbumListAdapter.EventItemClick.onItemClick_aroundBody0((GoodsAlbumListAdapter.EventItemClick) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
