/*
 * Around-advice closure for a click on the next view. Its state holds the listener, the view and
 * the join point.
 */
package com.dallevex.red.ui.login.mobile;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MobileLoginFragment_ViewBinding$2$DoClickClosure extends AroundClosure {
    public MobileLoginFragment_ViewBinding$2$DoClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in doClick (listener, view, join point), or
        // the casts fail.
        MobileLoginFragment_ViewBinding$2.doClickBody((MobileLoginFragment_ViewBinding$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
