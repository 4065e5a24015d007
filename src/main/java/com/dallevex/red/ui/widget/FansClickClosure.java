/*
 * Holds one fans-entry click as state, so the click aspect can replay it through run.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FansClickClosure extends AroundClosure {

    public FansClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indices must match the listener, view, join point order of the array built in
        // FansClickListener.doClick.
        FansClickListener.doClickImpl((FansClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
