package com.dallevex.red.ui.login.profile;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for the save click. state holds the listener, the view and the join point, in
 * that order.
 */
public class CompleteProfileFragment_ViewBinding$2$AjcClosure1 extends AroundClosure {

	public CompleteProfileFragment_ViewBinding$2$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CompleteProfileFragment_ViewBinding$2.doClickBody((CompleteProfileFragment_ViewBinding$2) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
