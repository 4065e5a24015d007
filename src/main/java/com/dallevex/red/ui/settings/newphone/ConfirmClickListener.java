/*
 * Handles taps on the confirm button of the new-phone screen. Each click that reaches doClick
 * wraps the listener, the view and a fresh join point in a ConfirmClosure and hands it to the
 * shared Aspect's click advice. The fragment's confirmClick runs only when that closure's run is
 * invoked. The static join-point description is built once in the static initializer, so it exists
 * before any doClick call reads it.
 */
package com.dallevex.red.ui.settings.newphone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfirmClickListener extends DebouncingOnClickListener {
  public final VerifyNewPhoneFragment_ViewBinding binding;

  public final VerifyNewPhoneFragment target;

  public ConfirmClickListener(VerifyNewPhoneFragment_ViewBinding binding, VerifyNewPhoneFragment target) {
    this.binding = binding;
    this.target = target;
  }

  public static void initJoinPoints() {
		Factory factory = new Factory("VerifyNewPhoneFragment_ViewBinding.java", ConfirmClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.settings.newphone.VerifyNewPhoneFragment_ViewBinding$2", "android.view.View", "p0", "", "void"), 46);
	}

  static {
		initJoinPoints();
	}

  @Override
  public void doClick(View p0) {
		try {
			// The join point records this listener as both this and target, with the clicked view
			// as its only argument.
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, (Object) this, (Object) this, p0);
			Aspect.aspectOf().onClickListener(new ConfirmClosure(new Object[]{this, p0, joinPoint}).linkClosureAndJoinPoint(69648));
		} catch (Throwable th) {
			// doClick cannot declare checked exceptions, so the unchecked cast lets any throwable
			// from the advice escape unchanged.
			throw sneakyThrow(th);
		}
	}

  public static final void doClickBody(ConfirmClickListener listener, View view, JoinPoint joinPoint) {
    listener.target.confirmClick();
  }

  // Rethrows any throwable from the advice without wrapping it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static JoinPoint.StaticPart clickJoinPoint;
}
