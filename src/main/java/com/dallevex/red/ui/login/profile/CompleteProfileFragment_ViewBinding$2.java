/*
 * A click listener for the save button that sends each click through the app's Aspect before
 * saveClick. doClick is entered through the base class's debounced onClick. It builds a join point
 * from the static part made once in the static block and packs the listener, view and join point
 * into a closure. The fragment's method runs only if the advice invokes that closure.
 */
package com.dallevex.red.ui.login.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CompleteProfileFragment_ViewBinding$2 extends DebouncingOnClickListener {
	public static JoinPoint.StaticPart doClickStaticPart = null;

	static {
		initJoinPoints();
	}

	public final CompleteProfileFragment_ViewBinding binding;
	public final CompleteProfileFragment target;

	public static void initJoinPoints() {
		Factory factory = new Factory("CompleteProfileFragment_ViewBinding.java", CompleteProfileFragment_ViewBinding$2.class);
		// Describes the public doClick(View) execution that the join point reports to the aspect.
		doClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.login.profile.CompleteProfileFragment_ViewBinding$2", "android.view.View", "p0", "", "void"), 45);
	}

	public static final void doClickBody(CompleteProfileFragment_ViewBinding$2 listener, View view, JoinPoint joinPoint) {
		listener.target.saveClick();
	}

	public CompleteProfileFragment_ViewBinding$2(CompleteProfileFragment_ViewBinding binding, CompleteProfileFragment fragment) {
		this.binding = binding;
		this.target = fragment;
	}

	@Override
	public void doClick(View p0) {
		try {
			JoinPoint joinPoint = Factory.makeJP(doClickStaticPart, this, this, p0);
			Aspect aspect = Aspect.aspectOf();
			// The order must match the casts in the closure's run: index 0 is the listener, 1 is
			// the view, 2 is the join point.
			Object[] args = new Object[] {this, p0, joinPoint};
			aspect.onClickListener(new CompleteProfileFragment_ViewBinding$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * The unchecked generic cast lets any Throwable, checked ones included, leave doClick
	 * unwrapped; the return type only lets the caller write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		throw (T) th;
	}
}
