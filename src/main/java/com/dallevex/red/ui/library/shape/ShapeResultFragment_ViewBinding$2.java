/*
 * Click listener for the view bound under R.id.mask_layer. Each debounced click is packed with its
 * join point and handed to an around advice. That advice decides whether the fragment's
 * maskViewClick runs, reaching it through the closure and doClick_aroundBody0.
 */
package com.dallevex.red.ui.library.shape;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShapeResultFragment_ViewBinding$2 extends DebouncingOnClickListener {
	/**
	 * Static join point part describing doClick. The static initializer below fills it when the
	 * class loads, before any instance exists, so doClick never sees it null.
	 */
	public static JoinPoint.StaticPart ajc$tjp_0 = null;

	public final ShapeResultFragment_ViewBinding binding;

	public final ShapeResultFragment target;

	public ShapeResultFragment_ViewBinding$2(ShapeResultFragment_ViewBinding binding,
		ShapeResultFragment target) {
		this.binding = binding;
		this.target = target;
	}

	@Override
	public void doClick(View p0) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, p0);

			ShapeResultFragment_ViewBinding$2$AjcClosure1 closure = new ShapeResultFragment_ViewBinding$2$AjcClosure1(new Object[]{this, p0, joinPoint});
			// maskViewClick runs only if the aspect proceeds on the linked join point; if it never
			// proceeds, the click is swallowed.
			Aspect.aspectOf().onClickListener(closure.linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Any throwable from the advice or the click body, checked or not, propagates
			// unchanged instead of being wrapped.
			throw rethrow(throwable);
		}
	}

	// Original click body, run by the aspect through the closure.
	public static final void doClick_aroundBody0(ShapeResultFragment_ViewBinding$2 listener,
		View p0, JoinPoint joinPoint) {
		listener.target.maskViewClick();
	}

	static {
		ajc$preClinit();
	}

	public static void ajc$preClinit() {
		Factory factory = new Factory("ShapeResultFragment_ViewBinding.java",
			ShapeResultFragment_ViewBinding$2.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
			factory.makeMethodSig("1", "doClick",
				"com.dallevex.red.ui.library.shape.ShapeResultFragment_ViewBinding$2",
				"android.view.View", "p0", "", "void"), 55);
	}

	// Rethrows any throwable unchecked.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
