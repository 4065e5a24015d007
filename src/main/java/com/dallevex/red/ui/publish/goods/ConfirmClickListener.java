/*
 * Sends each debounced click on the goods confirm control through a statistics advice, then calls
 * the fragment's confirmClick. The static initializer builds a join-point descriptor once, and
 * each doClick wraps the view in a join point. doClickAdvice may report the click to
 * StatisticsManager, and on both of its paths it ends by running doClickBody.
 */
package com.dallevex.red.ui.publish.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfirmClickListener extends DebouncingOnClickListener {
  public final GoodsFragment_ViewBinding binding;

  public final GoodsFragment target;

  /**
   * Set in the static initializer, so it is ready before any doClick runs.
   */
  public static JoinPoint.StaticPart doClickStaticPart;

  public ConfirmClickListener(GoodsFragment_ViewBinding binding, GoodsFragment target) {
    this.binding = binding;
    this.target = target;
  }

  static {
    preClinit();
  }

  public static final void doClickBody(ConfirmClickListener listener, View view, JoinPoint joinPoint) {
    listener.target.confirmClick();
  }

  //统计切面包裹点击：自定义Click事件直接执行，其余先上报点击统计
  public static final void doClickAdvice(ConfirmClickListener listener, View view, JoinPoint joinPoint, AspectStatistics aspect, ProceedingJoinPoint proceedingJoinPoint) {
    RedLog.d("onClickListener 666");
    Object[] args = proceedingJoinPoint.getArgs();
    // A null view fails the instanceof check, so nothing is reported but the body still runs.
    if (args != null && args.length > 0 && args[0] instanceof View) {
      View clickedView = (View)args[0];
      proceedingJoinPoint.getTarget();
      String className = RedLog.getClassName();
      // Clicks from AspectClickListener skip reporting here, and the return stops the body from
      // running twice.
      if (className != null && className.equals(AspectClickListener.class.getSimpleName())) {
        RedLog.d("这里不处理自定义Click事件");
        doClickBody(listener, view, proceedingJoinPoint);
        return;
      }

      StatisticsManager.getInstance().onClickEvent(clickedView);
    }

    doClickBody(listener, view, proceedingJoinPoint);
  }

  @Override
  public void doClick(View p0) {
    // The listener is passed as both this and target, with the clicked view as the only argument.
    JoinPoint joinPoint = Factory.makeJP(doClickStaticPart, this, this, p0);
    doClickAdvice(this, p0, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  public static void preClinit() {
    Factory factory = new Factory("GoodsFragment_ViewBinding.java", ConfirmClickListener.class);
    doClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.publish.goods.GoodsFragment_ViewBinding$1", "android.view.View", "p0", "", "void"), 38);
  }
}
