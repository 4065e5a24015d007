/*
 * Carries the listener, the clicked view and the join point in its state array, in that order.
 * When the click aspect proceeds, run passes them to TakePhotosClickListener.doClickAroundBody.
 */
package com.dallevex.red.ui.picker;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original click body of {@link TakePhotosClickListener}.
 */
public class TakePhotosClickClosure extends AroundClosure {
    public TakePhotosClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] ignored) {
        Object[] state = this.state;
        TakePhotosClickListener.doClickAroundBody(((TakePhotosClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
