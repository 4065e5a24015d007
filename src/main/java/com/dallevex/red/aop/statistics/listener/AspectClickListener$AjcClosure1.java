/*
 * Closure handed to the aspect for a click on AspectClickListener: run unpacks the listener, view
 * and join point from its state array, calls onClick_aroundBody0 and returns null.
 */
package com.dallevex.red.aop.statistics.listener;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AspectClickListener$AjcClosure1 extends AroundClosure {
    public AspectClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AspectClickListener.onClick_aroundBody0((AspectClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
