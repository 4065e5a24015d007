/*
 * Holds the listener, the view and the join point as state, and when run calls
 * LoginFragment_ViewBinding$3.doClickBody with them, ignoring the run arguments and always
 * returning null.
 */
package com.dallevex.red.ui.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginFragment_ViewBinding$3$ClickClosure extends AroundClosure {
    public LoginFragment_ViewBinding$3$ClickClosure(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        LoginFragment_ViewBinding$3.doClickBody((LoginFragment_ViewBinding$3) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
