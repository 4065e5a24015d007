/*
 * Debounced click listener for GoodsFilterView's filter area that routes each click through the
 * app's Aspect. doClick builds an AspectJ join point, packs this listener, the view and that join
 * point into a closure, and hands the closure to Aspect.onClickListener. When the advice proceeds,
 * the closure calls doClick_aroundBody0, which calls target.onFilterViewClick. ajc$tjp_0 is filled
 * once, in the static initializer, and reused for every click.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GoodsFilterView_ViewBinding$1 extends DebouncingOnClickListener {
  public static JoinPoint.StaticPart ajc$tjp_0 = null;

  public final GoodsFilterView_ViewBinding binding;
  public final GoodsFilterView target;

  static {
    ajc$preClinit();
  }

  public GoodsFilterView_ViewBinding$1(GoodsFilterView_ViewBinding binding, GoodsFilterView target) {
    this.binding = binding;
    this.target = target;
  }

  public static void ajc$preClinit() {
    Factory factory = new Factory("GoodsFilterView_ViewBinding.java", GoodsFilterView_ViewBinding$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.widget.GoodsFilterView_ViewBinding$1", "android.view.View", "p0", "", "void"), 39);
  }

  /**
   * The real click body: it ignores the view and the join point and only forwards to the bound
   * view.
   */
  public static final void doClick_aroundBody0(final GoodsFilterView_ViewBinding$1 listener, final View view,
      final JoinPoint joinPoint) {
    listener.target.onFilterViewClick();
  }

  @Override
  public void doClick(final View view) {
    // The click body runs through the Aspect's click advice
    try {
      final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      final Aspect aspect = Aspect.aspectOf();
      final Object[] state = { this, view, joinPoint };
      aspect.onClickListener(new GoodsFilterView_ViewBinding$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Throws any Throwable unwrapped, checked ones included; the RuntimeException return type only
   * lets callers write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
    throw (T) exception;
  }
}
