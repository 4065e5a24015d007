package com.dallevex.red.ui.publish.shape;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;

import m.a.b.c_2;
import m.a.b.d_2;
import m.a.c.b.e_2;

/**
 * Click listener for the confirm button. Every click goes through the statistics advice, which
 * then calls shapeConfirmClick.
 */
public class ShapeFragment_ViewBinding$1 extends DebouncingOnClickListener {
  public static c_2.b_2 ajc$tjp_0 = null;
  public final ShapeFragment_ViewBinding this$0;
  public final ShapeFragment val$target;

  static {
    // Join-point metadata is built when the class loads, so it exists before the first doClick.
    ajc$preClinit();
  }

  public ShapeFragment_ViewBinding$1(ShapeFragment_ViewBinding binding, ShapeFragment fragment) {
    this$0 = binding;
    val$target = fragment;
  }
  
  public static final void doClick_aroundBody0(ShapeFragment_ViewBinding$1 listener, View view, c_2 joinPoint) {
    listener.val$target.shapeConfirmClick();
  }
  
  /**
   * Reports a click only when the first join-point argument is a View and the class name is not
   * AspectClickListener. shapeConfirmClick runs exactly once on every path.
   */
  public static final void doClick_aroundBody1$advice(ShapeFragment_ViewBinding$1 listener, View view, c_2 joinPoint, AspectStatistics statistics, d_2 proceedingJoinPoint) {
    RedLog.d("onClickListener 666");
    Object[] args = proceedingJoinPoint.i();
    if (args != null && args.length > 0 && args[0] instanceof View) {
      View clickedView = (View)args[0];
      proceedingJoinPoint.getTarget();
      String className = RedLog.getClassName();
      // For AspectClickListener no click event is reported here, but the target action still runs.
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
    e_2 factory = new e_2("ShapeFragment_ViewBinding.java", ShapeFragment_ViewBinding$1.class);
    ajc$tjp_0 = factory.b("method-execution", factory.b("1", "doClick", "com.dallevex.red.ui.publish.shape.ShapeFragment_ViewBinding$1", "android.view.View", "p0", "", "void"), 39);
  }
  
  @Override
  public void doClick(View view) {
    // This listener is both this and target, and the view is the only argument, which the advice
    // reads as args[0].
    c_2 joinPoint = e_2.a(ajc$tjp_0, this, this, view);
    doClick_aroundBody1$advice(this, view, joinPoint, AspectStatistics.aspectOf(), (d_2)joinPoint);
  }
}
