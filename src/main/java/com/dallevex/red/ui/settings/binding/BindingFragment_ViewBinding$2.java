/*
 * Click listener for the WeChat binding item. Each debounced click reaches doClick, which builds a
 * join point from the static part and packs listener, view and join point into a closure. It
 * passes that closure to Aspect.onClickListener. The fragment's bindingWeChatClick runs only when
 * that closure is run, through doClickAroundBody.
 */
package com.dallevex.red.ui.settings.binding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BindingFragment_ViewBinding$2 extends DebouncingOnClickListener {
	public static JoinPoint.StaticPart doClickStaticPart = null;

	static {
		// Fills doClickStaticPart when the class loads, so it is set before any doClick builds a
		// join point from it.
		initStaticParts();
	}

	public final BindingFragment target;
	public final BindingFragment_ViewBinding binding;

	public BindingFragment_ViewBinding$2(BindingFragment_ViewBinding binding, BindingFragment fragment) {
		this.binding = binding;
		this.target = fragment;
	}

	public static void initStaticParts() {
		Factory factory = new Factory("BindingFragment_ViewBinding.java", BindingFragment_ViewBinding$2.class);
		doClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.settings.binding.BindingFragment_ViewBinding$2", "android.view.View", "p0", "", "void"), 50);
	}

	public static final void doClickAroundBody(BindingFragment_ViewBinding$2 listener, View view, JoinPoint joinPoint) {
		listener.target.bindingWeChatClick();
	}

	@Override
	public void doClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(doClickStaticPart, this, this, view);
			Aspect aspect = Aspect.aspectOf();
			aspect.onClickListener(new BindingFragment_ViewBinding$2$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Whatever the advice throws, checked exceptions included, leaves doClick unchanged.
			throw rethrow(throwable);
		}
	}

	// Rethrows the advice's throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
