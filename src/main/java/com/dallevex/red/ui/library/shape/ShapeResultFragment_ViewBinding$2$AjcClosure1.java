/*
 * Holds the arguments of one mask click so the around advice can later run the listener's original
 * body.
 */
package com.dallevex.red.ui.library.shape;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShapeResultFragment_ViewBinding$2$AjcClosure1 extends AroundClosure {

	public ShapeResultFragment_ViewBinding$2$AjcClosure1(Object[] clickClosureArgs) {
		super(clickClosureArgs);
	}

	@Override
	public Object run(Object[] args) {
		// Slot order must match the array built in doClick (listener, view, join point), and run
		// ignores its own args.
		Object[] state = this.state;
		ShapeResultFragment_ViewBinding$2.doClick_aroundBody0((ShapeResultFragment_ViewBinding$2) state[0], (View) state[1],
			(JoinPoint) state[2]);
		return null;
	}
}
