/*
 * Carries the arguments of a GoodsFilterView.onItemClick call into the AspectJ around advice, and
 * calls handleItemClick with them when the advice proceeds.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in onItemClick; args is ignored.
        GoodsFilterView.handleItemClick((GoodsFilterView) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
