/*
 * Unpacks the listener, clicked view and join point held in the closure's state array, in that
 * order, and passes them to NavigationBar_ViewBinding$3.doClickAroundBody, returning null because
 * that body returns nothing.
 */
package com.dallevex.red.ui.widget.navigation;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavigationBar_ViewBinding$3$AjcClosure1 extends AroundClosure {
    public NavigationBar_ViewBinding$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NavigationBar_ViewBinding$3.doClickAroundBody((NavigationBar_ViewBinding$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
