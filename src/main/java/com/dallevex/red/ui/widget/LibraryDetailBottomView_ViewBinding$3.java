/*
 * Routes clicks on the like layout through AspectJ advice before onViewClicked runs. On each
 * debounced click, doClick makes a join point and stores it with this listener and the view in a
 * DoClickClosure. Aspect.onClickListener receives the closure, and only if the advice proceeds
 * does doClickBody call the widget's handler.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LibraryDetailBottomView_ViewBinding$3 extends DebouncingOnClickListener {
  /**
   * Shared static part for the doClick join point, set once when the class initializes.
   */
  public static JoinPoint.StaticPart doClickJoinPoint = null;
  public final LibraryDetailBottomView_ViewBinding binding;

  public final LibraryDetailBottomView target;

  static {
    initJoinPoints();
  }

  public LibraryDetailBottomView_ViewBinding$3(LibraryDetailBottomView_ViewBinding binding, LibraryDetailBottomView target) {
    this.binding = binding;
    this.target = target;
  }

  public static void initJoinPoints() {
    Factory _jpFactory = new Factory("LibraryDetailBottomView_ViewBinding.java", LibraryDetailBottomView_ViewBinding$3.class);
    doClickJoinPoint = _jpFactory.makeSJP("method-execution", _jpFactory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.widget.LibraryDetailBottomView_ViewBinding$3", "android.view.View", "p0", "", "void"), 60);
  }

  /**
   * The joinPoint parameter is unused; only the view is forwarded to the target.
   */
  public static final void doClickBody(LibraryDetailBottomView_ViewBinding$3 listener, View view, JoinPoint joinPoint) {
    listener.target.onViewClicked(view);
  }

  @Override
  public void doClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(doClickJoinPoint, this, this, view);
      Aspect aspect = Aspect.aspectOf();
      // The closure reads this array by position, so the order must not change.
      Object[] args = new Object[]{this, view, joinPoint};
      aspect.onClickListener(new LibraryDetailBottomView_ViewBinding$3$DoClickClosure(args).linkClosureAndJoinPoint(69648));
    }
    catch(Throwable ex) {
      // Lets any throwable, checked or not, escape doClick unchanged.
      throw rethrow(ex);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
