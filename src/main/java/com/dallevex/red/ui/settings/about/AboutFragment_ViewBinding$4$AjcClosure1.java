/*
 * Closure for the update check listener. run reads the state array (index 0 listener, 1 view, 2
 * join point) and calls doClickBody, which calls checkUpdate.
 */
package com.dallevex.red.ui.settings.about;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AboutFragment_ViewBinding$4$AjcClosure1 extends AroundClosure {
    public AboutFragment_ViewBinding$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AboutFragment_ViewBinding$4.doClickBody((AboutFragment_ViewBinding$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
