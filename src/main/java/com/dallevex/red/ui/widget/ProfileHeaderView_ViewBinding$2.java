/*
 * Handles a debounced click on a ProfileHeaderView by passing it through an AspectJ join point
 * before calling the view's myFansClick. doClick builds a JoinPoint from the static part that the
 * static initializer prepares once. It hands that join point to the advice method, which may send
 * the clicked View to StatisticsManager. The advice then calls doClick_aroundBody0, which makes
 * the target call.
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

public class ProfileHeaderView_ViewBinding$2 extends DebouncingOnClickListener {
  /**
   * One static part for the class, filled by ajc$preClinit at class load and read by doClick on
   * every click.
   */
  public static JoinPoint.StaticPart ajc$tjp_0 = null;

  static {
    ajc$preClinit();
  }

  public final ProfileHeaderView_ViewBinding binding;

  public final ProfileHeaderView target;

  public ProfileHeaderView_ViewBinding$2(ProfileHeaderView_ViewBinding binding, ProfileHeaderView target) {
    this.target = target;
    this.binding = binding;
  }

  /**
   * The click body itself: it calls target.myFansClick, whatever View was clicked.
   */
  public static final void doClick_aroundBody0(ProfileHeaderView_ViewBinding$2 listener, View p0, JoinPoint thisJoinPoint) {
    listener.target.myFansClick();
  }

  public static void ajc$preClinit() {
    Factory factory = new Factory("ProfileHeaderView_ViewBinding.java", ProfileHeaderView_ViewBinding$2.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.widget.ProfileHeaderView_ViewBinding$2", "android.view.View", "p0", "", "void"), 61);
  }

  // Reports the click to statistics unless the caller is an AspectClickListener, then runs the original body.
  public static final void doClick_aroundBody1$advice(ProfileHeaderView_ViewBinding$2 listener, View p0, JoinPoint thisJoinPoint, AspectStatistics aspectStatistics, ProceedingJoinPoint joinPoint) {
    RedLog.d("onClickListener 666");
    Object[] args = joinPoint.getArgs();
    // Reporting needs a View at args[0]; other argument shapes skip straight to the body call at
    // the end.
    if (args != null && args.length > 0 && args[0] instanceof View) {
      View view = (View) args[0];
      joinPoint.getTarget();
      String targetClass = RedLog.getClassName();
      // Statistics are skipped only when RedLog returns AspectClickListener's simple name; a null
      // name is reported as usual.
      if (targetClass != null && targetClass.equals(AspectClickListener.class.getSimpleName())) {
        RedLog.d("这里不处理自定义Click事件");
        doClick_aroundBody0(listener, p0, joinPoint);
        // Returning here stops the body from being called twice.
        return ;
      }
      StatisticsManager.getInstance().onClickEvent(view);
    }
    doClick_aroundBody0(listener, p0, joinPoint);
  }

  @Override
  public void doClick(View p0) {
    // The View p0 is the sole argument, so the advice reads it back as args[0].
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, p0);
    doClick_aroundBody1$advice(this, p0, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }
}
