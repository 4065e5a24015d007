/*
 * Holds a listener, its view and its join point as AspectJ closure state, so that a click body can
 * run only when the click aspect proceeds.
 */
package com.dallevex.red.ui.profile.edit;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Around-advice closure that runs the original click body. */
public class EditProfileFragment_ViewBinding$1$AjcClosure1 extends AroundClosure {
    public EditProfileFragment_ViewBinding$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order must match what doClick packs: listener, view, join point. Any other
        // order fails on the casts.
        Object[] state = this.state;
        EditProfileFragment_ViewBinding$1.doClickAround((EditProfileFragment_ViewBinding$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
