/*
 * Handles a debounced click on a ProfileHeaderView by passing it through an AspectJ join point
 * before calling the view's onAvatarClick. doClick builds a JoinPoint from the static part that
 * the static initializer prepares once. It hands that join point to the advice method, which may
 * report the clicked View to StatisticsManager. The advice then calls doClick_aroundBody0 for the
 * actual target call.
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

public class ProfileHeaderView_ViewBinding$1 extends DebouncingOnClickListener {
  /**
   * Shared by every instance and null until ajc$preClinit runs from the static block below;
   * doClick reads it for each click.
   */
  public static JoinPoint.StaticPart ajc$tjp_0 = null;

  static {
    ajc$preClinit();
  }

  public final ProfileHeaderView_ViewBinding binding;

  public final ProfileHeaderView target;

  public ProfileHeaderView_ViewBinding$1(ProfileHeaderView_ViewBinding binding, ProfileHeaderView target) {
    this.target = target;
    this.binding = binding;
  }

  /**
   * Holds the real click body: it forwards to target.onAvatarClick and ignores both the View and
   * the join point.
   */
  public static final void doClick_aroundBody0(ProfileHeaderView_ViewBinding$1 listener, View p0, JoinPoint thisJoinPoint) {
    listener.target.onAvatarClick();
  }

  public static void ajc$preClinit() {
    Factory factory = new Factory("ProfileHeaderView_ViewBinding.java", ProfileHeaderView_ViewBinding$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.widget.ProfileHeaderView_ViewBinding$1", "android.view.View", "p0", "", "void"), 42);
  }

  // Reports the click to statistics unless the caller is an AspectClickListener, then runs the original body.
  public static final void doClick_aroundBody1$advice(ProfileHeaderView_ViewBinding$1 listener, View p0, JoinPoint thisJoinPoint, AspectStatistics aspectStatistics, ProceedingJoinPoint joinPoint) {
    RedLog.d("onClickListener 666");
    Object[] args = joinPoint.getArgs();
    // Statistics only apply when the first join point argument is a View; with no args or a
    // non-View, the body still runs at the end.
    if (args != null && args.length > 0 && args[0] instanceof View) {
      View view = (View) args[0];
      joinPoint.getTarget();
      String targetClass = RedLog.getClassName();
      // A null class name falls through to reporting; only a match with AspectClickListener's
      // simple name skips it.
      if (targetClass != null && targetClass.equals(AspectClickListener.class.getSimpleName())) {
        RedLog.d("这里不处理自定义Click事件");
        doClick_aroundBody0(listener, p0, joinPoint);
        // The early return keeps the body from running a second time on this path.
        return ;
      }
      StatisticsManager.getInstance().onClickEvent(view);
    }
    doClick_aroundBody0(listener, p0, joinPoint);
  }

  @Override
  public void doClick(View p0) {
    // This is passed as both this and target, and p0 as the only argument, so the advice finds the
    // clicked View at args[0].
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, p0);
    doClick_aroundBody1$advice(this, p0, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }
}
