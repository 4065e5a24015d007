/*
 * Wraps a tap on a GoodsAlbumPagerAdapter nested list as an AspectJ AroundClosure; run unpacks the
 * state array in fixed order (pager adapter, list adapter, view, boxed position, join point),
 * calls onItemClick_aroundBody0 and returns null.
 */
package com.dallevex.red.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GoodsAlbumPagerAdapter$AjcClosure1 extends AroundClosure {
    public GoodsAlbumPagerAdapter$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsAlbumPagerAdapter.onItemClick_aroundBody0((GoodsAlbumPagerAdapter) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
