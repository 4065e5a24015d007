/*
 * Closure given to the item-click advice. When run, it unpacks the view, adapter, item view and
 * boxed position from its stored state and unboxes the position with Conversions.intValue. It then
 * calls BrandWallView.onItemClickBody.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BrandWallViewOnItemClickClosure extends AroundClosure {
    public BrandWallViewOnItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes must match the order of the array built in BrandWallView.onItemClick.
        BrandWallView.onItemClickBody((BrandWallView) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
