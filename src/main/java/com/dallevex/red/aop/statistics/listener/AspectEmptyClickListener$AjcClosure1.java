/*
 * Closure handed to the aspect for a click on AspectEmptyClickListener: run casts the listener,
 * view and join point out of its state array, calls the empty onClick_aroundBody0 and returns
 * null.
 */
package com.dallevex.red.aop.statistics.listener;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AspectEmptyClickListener$AjcClosure1 extends AroundClosure {
    public AspectEmptyClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AspectEmptyClickListener.onClick_aroundBody0((AspectEmptyClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
