/*
 * Wraps a skip-button click in an AspectJ around-closure, so that the aspect's click advice runs
 * the real click body when it proceeds.
 */
package com.dallevex.red.ui.startup;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SkipClickClosure extends AroundClosure {

    public SkipClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The slots must stay in the order that SkipClickListener.doClick fills them: listener,
        // then view, then join point.
        Object[] state = this.state;
        SkipClickListener listener = (SkipClickListener) state[0];
        View p0 = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        SkipClickListener.doClickBody(listener, p0, thisJoinPoint);
        return null;
    }
}
