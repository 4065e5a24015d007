/*
 * Closure given to the click advice for the "more" link. When run, it takes the listener, view and
 * join point from its stored state and calls BrandWallViewBindingClickListener.doClickBody.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandWallViewBindingClickClosure extends AroundClosure {
    public BrandWallViewBindingClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrandWallViewBindingClickListener.doClickBody((BrandWallViewBindingClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
