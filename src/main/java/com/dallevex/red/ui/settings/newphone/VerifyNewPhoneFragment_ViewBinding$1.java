/*
 * Routes a debounced click to the fragment's getNewMobileSmsClick after a click-statistics step.
 * doClick wraps the view in an AspectJ join point built from ajc$tjp_0 and hands it to
 * doClick_aroundBody1$advice, which may record the click with StatisticsManager before calling
 * doClick_aroundBody0, where the fragment call lives.
 */
package com.dallevex.red.ui.settings.newphone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VerifyNewPhoneFragment_ViewBinding$1 extends DebouncingOnClickListener {
  public static JoinPoint.StaticPart ajc$tjp_0 = null;

  public final VerifyNewPhoneFragment target;

  public final VerifyNewPhoneFragment_ViewBinding binding;
  static {
    // Runs once at class load, so ajc$tjp_0 is set before any instance can receive a click.
    ajc$preClinit();
  }

  public VerifyNewPhoneFragment_ViewBinding$1(VerifyNewPhoneFragment_ViewBinding binding,
      VerifyNewPhoneFragment target) {
    this.binding = binding;
    this.target = target;
    return;
  }

  public static void ajc$preClinit() {
    Factory factory = new Factory("VerifyNewPhoneFragment_ViewBinding.java", VerifyNewPhoneFragment_ViewBinding$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.settings.newphone.VerifyNewPhoneFragment_ViewBinding$1", "android.view.View", "p0", "", "void"), 36);
  }

  /**
   * Holds the click's real effect; each path through the advice ends by calling it once.
   */
  public static final void doClick_aroundBody0(VerifyNewPhoneFragment_ViewBinding$1 listener, View view, JoinPoint joinPoint) {
    listener.target.getNewMobileSmsClick();
    return;
  }

  // Click statistics advice woven around doClick
  public static final void doClick_aroundBody1$advice(VerifyNewPhoneFragment_ViewBinding$1 listener, View view, JoinPoint joinPoint, AspectStatistics aspectStatistics, ProceedingJoinPoint proceedingJoinPoint) {
    RedLog.d("onClickListener 666");
    Object[] args = proceedingJoinPoint.getArgs();
    String className = null;
    // Recording needs the clicked view, so a missing or non-View first argument skips statistics
    // and only runs the body.
    if(args != null && args.length > 0 && args[0] instanceof View) {
      View clickedView = (View)args[0];
      proceedingJoinPoint.getTarget();
      className = RedLog.getClassName();
      // When RedLog reports the caller as AspectClickListener, the body runs without a
      // StatisticsManager event.
      if(className != null && className.equals(AspectClickListener.class.getSimpleName())) {
        className = "这里不处理自定义Click事件";
        RedLog.d(className);
        VerifyNewPhoneFragment_ViewBinding$1.doClick_aroundBody0(listener, view, proceedingJoinPoint);
        return;
      }
      StatisticsManager.getInstance().onClickEvent(clickedView);
    }

    VerifyNewPhoneFragment_ViewBinding$1.doClick_aroundBody0(listener, view, proceedingJoinPoint);
    return;
  }

  @Override
  public void doClick(View p0) {
    // Passes the view as the only argument, which the advice reads back through getArgs.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, p0);
    AspectStatistics aspectStatistics = AspectStatistics.aspectOf();
    VerifyNewPhoneFragment_ViewBinding$1.doClick_aroundBody1$advice(this, p0, joinPoint, aspectStatistics, ((ProceedingJoinPoint)joinPoint));
  }

}
