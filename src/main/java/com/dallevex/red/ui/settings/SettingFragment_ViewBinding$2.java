/*
 * Handles taps on the settings logout item. doClick packs the view into a join point, and
 * doClickWithAdvice decides whether StatisticsManager records the tap before invokeClick runs
 * logoutClick on the fragment. A tap is recorded only when the join point's first argument is a
 * View and RedLog does not report AspectClickListener as the calling class. The static join-point
 * description is shared by all instances and is ready once the class loads.
 */
package com.dallevex.red.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SettingFragment_ViewBinding$2 extends DebouncingOnClickListener {
  /**
   * Filled once by initJoinPoints from the static initializer and read on every doClick.
   */
  public static JoinPoint.StaticPart clickStaticPart = null;

  public final SettingFragment target;

  public final SettingFragment_ViewBinding binding;

  static {initJoinPoints();}

  public static void initJoinPoints() {
    Factory factory = new Factory("SettingFragment_ViewBinding.java",SettingFragment_ViewBinding$2.class);
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.settings.SettingFragment_ViewBinding$2", "android.view.View", "p0", "", "void"), 47);
  }

  public SettingFragment_ViewBinding$2(SettingFragment_ViewBinding binding, SettingFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // The view is the join point's only argument, and doClickWithAdvice reads it back through
    // getArgs.
    JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, p0);
    SettingFragment_ViewBinding$2.doClickWithAdvice(this, p0, joinPoint, AspectStatistics.aspectOf(), ((ProceedingJoinPoint) joinPoint));
  }

  public static final void invokeClick(SettingFragment_ViewBinding$2 listener, View p0, JoinPoint joinPoint) {
    listener.target.logoutClick();
  }

  public static final void doClickWithAdvice(SettingFragment_ViewBinding$2 listener, View p0, JoinPoint joinPoint, AspectStatistics statistics, ProceedingJoinPoint proceedingJoinPoint) {
    RedLog.d("onClickListener 666");
    Object[] objArgs = proceedingJoinPoint.getArgs();
    // A null args array, an empty array or a non-View first element all skip the statistics call,
    // and control falls through to invokeClick.
    if (objArgs != null && objArgs.length > 0 && objArgs[0] instanceof View) {
      View view = (View) objArgs[0];
      proceedingJoinPoint.getTarget();
      String className = RedLog.getClassName();
      // Clicks coming from AspectClickListener are not reported again
      if (className != null && className.equals(AspectClickListener.class.getSimpleName())) {
        RedLog.d("这里不处理自定义Click事件");
        invokeClick(listener, p0, proceedingJoinPoint);
        return;
      }
      // Statistics are sent before logoutClick, so a logout that tears down state still has its
      // tap counted.
      StatisticsManager.getInstance().onClickEvent(view);
    }
    invokeClick(listener, p0, proceedingJoinPoint);
  }
}
