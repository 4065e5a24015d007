/*
 * Holds the item-click arguments packed by BaseStaggeredFragmentView.doOnItemClickWrapped and,
 * when the aspect runs it, unpacks them and calls doOnItemClick.
 */
package com.dallevex.red.ui;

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
        // The args passed to run are ignored; every value comes from the state captured when the
        // closure was built.
        Object[] state = this.state;
        BaseStaggeredFragmentView fragmentView = (BaseStaggeredFragmentView) state[0];
        BaseQuickAdapter adapter = (BaseQuickAdapter) state[1];
        View view = (View) state[2];
        // The position was boxed at index 3 and is unboxed back to an int here.
        int position = Conversions.intValue(state[3]);
        JoinPoint joinPoint = (JoinPoint) state[4];
        BaseStaggeredFragmentView.doOnItemClick(fragmentView, adapter, view, position, joinPoint);
        return null;
    }
}
