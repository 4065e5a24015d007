/*
 * Closure handed to the around advice for the close-account item's click; run unpacks listener,
 * view and join point from state and calls doClickAroundBody, returning null.
 */
package com.dallevex.red.ui.settings.binding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BindingFragment_ViewBinding$5$AjcClosure1 extends  AroundClosure {
	public BindingFragment_ViewBinding$5$AjcClosure1(Object[] args) { super(args); }
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		BindingFragment_ViewBinding$5.doClickAroundBody((BindingFragment_ViewBinding$5) state[0],(android.view.View) state[1],(JoinPoint) state[2]);
		return null;
	}
}
