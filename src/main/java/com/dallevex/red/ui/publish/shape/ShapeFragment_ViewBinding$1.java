/*
 * Handles clicks on the shape confirm button. doClick wraps each click in an AspectJ join point
 * built from the static part prepared when the class loads, then passes it to the advice method.
 * The advice may report the clicked view to StatisticsManager, then calls doClick_aroundBody0,
 * which runs the fragment's shapeConfirmClick. The listener keeps the binding and the fragment it
 * was created with.
 */
package com.dallevex.red.ui.publish.shape;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShapeFragment_ViewBinding$1 extends DebouncingOnClickListener {
  /**
   * Set once by the static initializer and shared by every click, so it is null only before the
   * class has loaded.
   */
  public static JoinPoint.StaticPart ajc$tjp_0 = null;
  public final ShapeFragment_ViewBinding binding;
  public final ShapeFragment target;

  static {
    ajc$preClinit();
  }

  public ShapeFragment_ViewBinding$1(ShapeFragment_ViewBinding binding, ShapeFragment fragment) {
    this.binding = binding;
    this.target = fragment;
  }
  
  public static final void doClick_aroundBody0(ShapeFragment_ViewBinding$1 listener, View view, JoinPoint joinPoint) {
    listener.target.shapeConfirmClick();
  }
  
  /**
   * The original click runs exactly once on every path: directly when the arguments hold no View,
   * with an early return when the logged class name matches AspectClickListener, and otherwise
   * after a statistics click event.
   */
  public static final void doClick_aroundBody1$advice(ShapeFragment_ViewBinding$1 listener, View view, JoinPoint joinPoint, AspectStatistics statistics, ProceedingJoinPoint proceedingJoinPoint) {
    RedLog.d("onClickListener 666");
    Object[] args = proceedingJoinPoint.getArgs();
    // The arguments come from the join point made in doClick, so args[0] is the clicked view; a
    // null view fails the instanceof check and skips statistics but still runs the click.
    if (args != null && args.length > 0 && args[0] instanceof View) {
      View clickedView = (View)args[0];
      proceedingJoinPoint.getTarget();
      String className = RedLog.getClassName();
      if (className != null && className.equals(AspectClickListener.class.getSimpleName())) {
        RedLog.d("这里不处理自定义Click事件");
        doClick_aroundBody0(listener, view, proceedingJoinPoint);
        return;
      } 
      StatisticsManager.getInstance().onClickEvent(clickedView);
    } 
    doClick_aroundBody0(listener, view, proceedingJoinPoint);
  }
  
  public static void ajc$preClinit() {
    // The signature describes a public void doClick(View) on this class and is tied to this source
    // file name.
    Factory factory = new Factory("ShapeFragment_ViewBinding.java", ShapeFragment_ViewBinding$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.publish.shape.ShapeFragment_ViewBinding$1", "android.view.View", "p0", "", "void"), 39);
  }
  
  @Override
  public void doClick(View view) {
    // This object is passed as both the this-object and the target, and the view is the only
    // argument; the advice reads that argument back through getArgs.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
    doClick_aroundBody1$advice(this, view, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }
}
