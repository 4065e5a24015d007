/*
 * Carries out a child click on GoodsAlbumView once the aspect proceeds: run ignores its args and
 * unpacks the view, adapter, clicked view, position and join point in the order onItemChildClick
 * stored them.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GoodsAlbumViewItemChildClickClosure extends AroundClosure {
    public GoodsAlbumViewItemChildClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The position was boxed when stored and is unboxed back to an int here.
        GoodsAlbumView.onItemChildClickBody((GoodsAlbumView) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]),
                (JoinPoint) state[4]);
        return null;
    }
}
