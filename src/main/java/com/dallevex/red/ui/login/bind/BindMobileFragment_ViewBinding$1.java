/*
 * Routes clicks on the SMS-code button through an AspectJ around advice before they reach the
 * fragment. The debouncing base class hands each accepted click to doClick. doClick packs the
 * listener, the view and a join point built from the shared static part into a closure, and passes
 * that closure to Aspect.onClickListener. Running the closure calls doClickBody, which invokes
 * smsCodeClick on the fragment.
 */
package com.dallevex.red.ui.login.bind;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BindMobileFragment_ViewBinding$1 extends DebouncingOnClickListener {
  /**
   * Set once by the static initializer before any instance exists, and shared by every click on
   * this listener type.
   */
  public static JoinPoint.StaticPart doClickStaticPart = null;
  
  public final BindMobileFragment_ViewBinding binding;
  
  public final BindMobileFragment target;
  
  static {
    initStaticParts();
  }
  
  public BindMobileFragment_ViewBinding$1(BindMobileFragment_ViewBinding binding, BindMobileFragment fragment) {
    this.binding = binding;
    this.target = fragment;
  }

  public static void initStaticParts() {
    Factory factory = new Factory("BindMobileFragment_ViewBinding.java", BindMobileFragment_ViewBinding$1.class);
    doClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.login.bind.BindMobileFragment_ViewBinding$1", "android.view.View", "p0", "", "void"), 36);
  }
  
  public static final void doClickBody(BindMobileFragment_ViewBinding$1 listener, View view, JoinPoint joinPoint) {
    listener.target.smsCodeClick();
  }
  
  // The click runs through the aspect's around advice, which invokes doClickBody.
  @Override
  public void doClick(View view) {
    try {
      // The listener serves as both the executing object and the target, and the clicked view is
      // the only argument.
      JoinPoint joinPoint = Factory.makeJP(doClickStaticPart, this, this, view);
      Aspect aspect = Aspect.aspectOf();
      Object[] closureState = new Object[3];
      closureState[0] = this;
      closureState[1] = view;
      closureState[2] = joinPoint;
      aspect.onClickListener((new BindMobileFragment_ViewBinding$1$DoClickClosure(closureState)).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // A throwable from the advice or the handler leaves doClick unwrapped, so a checked
      // exception reaches the caller as itself.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // At the call site T is inferred as RuntimeException, so the caller needs no throws clause.
    // The method never returns, which lets the caller write throw rethrow(...).
    throw (T) thrown;
  }
}
