/*
 * Routes each debounced click on the comment send view through an AspectJ around-advice before it
 * reaches the fragment's addCommentClick. The static block builds the method-execution static part
 * once, and doClick builds a join point from it, packs the listener, view and join point into a
 * closure, and passes it to Aspect.onClickListener. The fragment is called only from doClickBody,
 * which the closure invokes. Throwables raised on this path leave doClick unwrapped.
 */
package com.dallevex.red.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BaseDetailFragment_ViewBinding$1 extends DebouncingOnClickListener {
  public static JoinPoint.StaticPart doClickStaticPart = null;
  public final BaseDetailFragment_ViewBinding binding;
  public final BaseDetailFragment target;

  static {
        // Must run before any doClick, since makeJP reads doClickStaticPart and would otherwise
        // get null.
        initStaticParts();
    }

  public BaseDetailFragment_ViewBinding$1(BaseDetailFragment_ViewBinding binding, BaseDetailFragment target) {
    this.binding = binding;
    this.target = target;
  }

  public static void initStaticParts() {
    Factory factory = new Factory("BaseDetailFragment_ViewBinding.java", BaseDetailFragment_ViewBinding$1.class);
    doClickStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1", "doClick",
        "com.dallevex.red.ui.BaseDetailFragment_ViewBinding$1", "android.view.View", "p0", "", "void"), 41);
  }

  /**
   * Static and handed the listener explicitly so the closure can call it from its state array.
   */
  public static final void doClickBody(BaseDetailFragment_ViewBinding$1 listener, View p0, JoinPoint thisJoinPoint) {
    listener.target.addCommentClick();
  }

  @Override
  public void doClick(View p0) {
    try {
        JoinPoint thisJoinPoint = Factory.makeJP(doClickStaticPart, this, this,
            p0);
        // the aspect decides whether the wrapped click body runs
        Aspect.aspectOf().onClickListener(new BaseDetailFragment_ViewBinding$1$AjcClosure1(
            new Object[]{this, p0, thisJoinPoint}).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
        // The generic rethrow lets checked throwables pass without doClick declaring them or
        // wrapping them.
        throw rethrow(throwable);
      }
  }

  // rethrows any throwable unchecked, without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
