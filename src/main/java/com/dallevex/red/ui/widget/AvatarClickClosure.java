/*
 * Wraps one avatar click as state, so the click aspect can run it later through run.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AvatarClickClosure extends AroundClosure {

    public AvatarClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts assume the order listener, view, join point, which is the order doClick uses
        // to build the state array.
        AvatarClickListener.doClickImpl((AvatarClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
