/*
 * Closure that AspectJ around-advice runs to perform the publish click: it unpacks the state
 * captured at construction and calls doClick_aroundBody0.
 */
package com.dallevex.red.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeActivity_ViewBinding$1$AjcClosure1 extends AroundClosure {
    public HomeActivity_ViewBinding$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run argument is ignored, and indexes 0, 1, 2 must match the array built in doClick.
        HomeActivity_ViewBinding$1.doClick_aroundBody0((HomeActivity_ViewBinding$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
