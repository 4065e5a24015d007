/*
 * When the aspect's around advice proceeds, run unpacks the listener, view and join point from the
 * state array and calls PublishFragment_ViewBinding$3.doClickImpl.
 */
package com.dallevex.red.ui.publish;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishFragment_ViewBinding$3$ClickClosure extends AroundClosure {
	public PublishFragment_ViewBinding$3$ClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		PublishFragment_ViewBinding$3.doClickImpl((PublishFragment_ViewBinding$3) state[0], (View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
