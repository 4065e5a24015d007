/*
 * Handles the search screen's clear click: reports the clicked view to the statistics manager,
 * then calls the fragment's clearClick. doClick builds a join point from doClickStaticPart, which
 * the static block creates at class load. It passes that join point to doClickAdvice, which
 * decides whether to record the click and then calls doClickBody. It follows the same path as the
 * back listener and differs only in the fragment method it calls.
 */
package com.dallevex.red.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchFragment_ViewBinding$2 extends DebouncingOnClickListener {
  /**
   * Set once when the class loads, before the base class can call doClick, and shared by all
   * clicks on this listener.
   */
  public static JoinPoint.StaticPart doClickStaticPart = null;

  public final SearchFragment_ViewBinding binding;
  /**
   * Receives clearClick once per click through doClickBody.
   */
  public final SearchFragment target;

  static {
    initStaticParts();
  }

  public SearchFragment_ViewBinding$2(SearchFragment_ViewBinding binding, SearchFragment target) {
    this.binding = binding;
    this.target = target;
  }

  // Describes the doClick execution join point handed to the click statistics advice
  public static void initStaticParts() {
    Factory factory = new Factory("SearchFragment_ViewBinding.java", SearchFragment_ViewBinding$2.class);
    doClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.search.SearchFragment_ViewBinding$2", "android.view.View", "p0",
            "", "void"), 49);
  }

  @Override
  public void doClick(View p0) {
    // Puts the listener in as both this and target, and the view as the single argument.
    JoinPoint joinPoint = Factory.makeJP(doClickStaticPart, this, this, p0);
    doClickAdvice(this, p0, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  public static final void doClickBody(SearchFragment_ViewBinding$2 listener, View p0, JoinPoint joinPoint) {
    listener.target.clearClick();
  }

  public static final void doClickAdvice(SearchFragment_ViewBinding$2 listener, View p0, JoinPoint joinPoint, AspectStatistics aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
    RedLog.d("onClickListener 666");
    Object[] args = proceedingJoinPoint.getArgs();
    // Guards the cast below; an empty or null argument array or a non-View argument skips
    // recording but not the body.
    if (args != null && args.length > 0 && args[0] instanceof View) {
      View view = (View) args[0];
      proceedingJoinPoint.getTarget();
      String className = RedLog.getClassName();
      // When the class name matches AspectClickListener, it is left to that listener to count the
      // click; here only clearClick runs, and the return stops a second call.
      if (className != null && className.equals(AspectClickListener.class.getSimpleName())) {
        RedLog.d("这里不处理自定义Click事件");
        doClickBody(listener, p0, proceedingJoinPoint);
        return;
      }
      StatisticsManager.getInstance().onClickEvent(view);
    }
    // This shared tail means clearClick runs whether or not the click was recorded.
    doClickBody(listener, p0, proceedingJoinPoint);
  }
}
