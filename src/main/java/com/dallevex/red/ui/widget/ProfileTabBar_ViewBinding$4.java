/*
 * Forwards clicks on the owned card to ProfileTabBar.ownedClick and passes each one through
 * statistics advice first. DebouncingOnClickListener calls doClick, which builds a join point
 * holding the view from the static part prepared at class load. The advice inspects that join
 * point and reports the view to StatisticsManager unless RedLog names AspectClickListener. It then
 * calls the body method once on every path.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ProfileTabBar_ViewBinding$4 extends DebouncingOnClickListener {
  /**
   * Null until ajc$preClinit runs from the static block, and read by doClick on every click.
   */
  public static JoinPoint.StaticPart ajc$tjp_0 = null;

  public final ProfileTabBar_ViewBinding binding;

  public final ProfileTabBar target;

  public ProfileTabBar_ViewBinding$4(ProfileTabBar_ViewBinding binding, ProfileTabBar bar) {
    this.binding = binding;
    this.target = bar;
  }

  public static final void doClick_aroundBody0(ProfileTabBar_ViewBinding$4 listener, View view, JoinPoint joinPoint) {
    // Holds the real click work, so the advice decides only whether to record the click, never
    // whether it runs.
    listener.target.ownedClick();
  }

  // Records the click for statistics unless it came from a custom click listener, then runs the click.
  public static final void doClick_aroundBody1$advice(ProfileTabBar_ViewBinding$4 listener, View view, JoinPoint joinPoint,
      AspectStatistics aspect, ProceedingJoinPoint proceedingJoinPoint) {
    RedLog.d("onClickListener 666");
    Object[] args = proceedingJoinPoint.getArgs();
    // Guards the cast below: a null, empty or non-View argument array skips recording and goes to
    // ownedClick at the end.
    if (args != null && args.length > 0 && args[0] instanceof View) {
      View clickedView = (View) args[0];
      proceedingJoinPoint.getTarget();
      String className = RedLog.getClassName();
      if (className != null && className.equals(AspectClickListener.class.getSimpleName())) {
        RedLog.d("\u8fd9\u91cc\u4e0d\u5904\u7406\u81ea\u5b9a\u4e49Click\u4e8b\u4ef6");
        // Runs the handler here and returns, so this path skips both StatisticsManager and the
        // final call.
        doClick_aroundBody0(listener, view, proceedingJoinPoint);
        return;
      }
      StatisticsManager.getInstance().onClickEvent(clickedView);
    }
    doClick_aroundBody0(listener, view, proceedingJoinPoint);
  }

  @Override
  public void doClick(View view) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
    // The aspect instance comes from AspectStatistics.aspectOf, and the same join point is passed
    // once as JoinPoint and once cast for getArgs.
    doClick_aroundBody1$advice(this, view, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  public static void ajc$preClinit() {
    Factory factory;
    factory = new Factory("ProfileTabBar_ViewBinding.java", ProfileTabBar_ViewBinding$4.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.widget.ProfileTabBar_ViewBinding$4", "android.view.View", "p0", "", "void"), 69);
  }

  static {
    // Must run at class load, before the first doClick, so the static part passed to makeJP is
    // set.
    ajc$preClinit();
  }
}
