/*
 * Holds the saved arguments of a child-view click so the aspect can resume it later: run unpacks
 * fragment, adapter, view, boxed position and join point from state, calls the child-click body,
 * and returns null.
 */
package com.dallevex.red.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BaseDetailFragment$AjcClosure7 extends AroundClosure {
    public BaseDetailFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseDetailFragment.onItemChildClick_aroundBody6((BaseDetailFragment) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
