/*
 * Click listener for the discount layout that does not call the target directly. It hands a
 * closure for the click to Aspect's onClickListener, and the closure's run reaches discountClick
 * through doClickBody. The static initializer fills staticPart before any instance exists.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GoodsZoneView_ViewBinding$2 extends DebouncingOnClickListener {
  /**
   * Set once by preClinit and shared by every instance; doClick needs it to build the join point.
   */
  public static JoinPoint.StaticPart staticPart;

  public final GoodsZoneView_ViewBinding binding;

  public final GoodsZoneView target;

  public GoodsZoneView_ViewBinding$2(GoodsZoneView_ViewBinding binding, GoodsZoneView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // Any throwable, checked or not, leaves through rethrow unwrapped, since doClick cannot
    // declare checked exceptions.
    try {
      JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, p0);
      Aspect.aspectOf().onClickListener(new GoodsZoneView_ViewBinding$2$ClickClosure(new Object[]{this,p0,joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Only the listener's target is used; the join point is taken only to match the closure's call.
   */
  public static final void doClickBody(GoodsZoneView_ViewBinding$2 listener, View p0, JoinPoint joinPoint) {
    listener.target.discountClick(p0);
  }

  // Prepares the join point describing doClick for the click aspect.
  static {
    preClinit();
  }

  public static void preClinit() {
    Factory factory = new Factory("GoodsZoneView_ViewBinding.java", GoodsZoneView_ViewBinding$2.class);
    staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.widget.GoodsZoneView_ViewBinding$2", "android.view.View", "p0", "", "void"), 56);
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
