/*
 * Fragment base that, after normal view creation, gives an optional view a top margin equal to the
 * status bar height, and runs onViewCreated through an AspectJ join point. Subclasses return that
 * view from getMarginStatusBarView, and the default null leaves the layout untouched.
 * onViewCreated builds a join point from the static descriptor and calls the advice method
 * directly with the aspect instance. The advice runs the real body, BaseFragment.onViewCreated
 * followed by setMarginTop. It then checks the join point's method name to decide whether to log
 * and record a page event.
 */
package com.dallevex.red.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.UiUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 自动适配沉浸式状态栏的Fragment基类，需要适配时重写{@link #getMarginStatusBarView()}返回对应控件
 */
public abstract class FitStatusBarFragment extends BaseFragment {

  public static JoinPoint.StaticPart ajc$tjp_0 = null;

  static {
    ajc$preClinit();
  }

  public static void ajc$preClinit() {
    Factory factory = new Factory("FitStatusBarFragment.java", FitStatusBarFragment.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewCreated", "com.dallevex.red.ui.FitStatusBarFragment", "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 18);
  }

  /**
   * The superclass setup runs first, and only then is the view from getMarginStatusBarView queried
   * and adjusted.
   */
  public static final void onViewCreated_aroundBody0(FitStatusBarFragment fragment, View view, Bundle savedInstanceState, JoinPoint joinPoint) {
    fragment.super$onViewCreated(view, savedInstanceState);
    fragment.setMarginTop(fragment.getMarginStatusBarView());
  }

  // Page statistics advice woven around onViewCreated
  public static final Object onViewCreated_aroundBody1$advice(FitStatusBarFragment fragment, View view, Bundle savedInstanceState,
      JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
    // The method name comes from the static descriptor built in ajc$preClinit, not from the
    // running method.
    Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
    signature.getDeclaringType().getSimpleName();
    String name = signature.getName();
    // The body is called directly rather than through proceed, and before the name check, so the
    // margin is set whatever the name is.
    onViewCreated_aroundBody0(fragment, view, savedInstanceState, proceedingJoinPoint);
    // The runtime subclass is reported, so a subclass named Foo logs and records "Foo".
    String className = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
    if (name.equals("onResume")) {
      RedLog.d("fragment onResume: className:" + className);
      StatisticsManager.getInstance().onPageEvent(className);
    }
    return null;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view, savedInstanceState);
    // The same JoinPoint object is passed twice, once cast to ProceedingJoinPoint; Factory.makeJP
    // returns an implementation of both interfaces.
    onViewCreated_aroundBody1$advice(this, view, savedInstanceState, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  /**
   * 返回状态栏附近需要预留出顶部边距的控件
   * 该控件会添加StatusBar高度的TopMargin
   *
   * @return {@link View}
   */
  public View getMarginStatusBarView() {
    return null;
  }

  private void setMarginTop(View... views) {
    // Passing the single View from getMarginStatusBarView creates a one-element array, so with the
    // default null, views holds [null]. The length check passes, and the inner null check skips
    // that element, leaving margins unchanged.
    if (views != null && views.length > 0) {
      for (View view : views) {
        if (view != null) {
          UiUtil.setMarginTopStatusBar(getActivity(), view);
        }
      }
    }
  }

  /**
   * A static body method cannot call super, so this private bridge carries the
   * BaseFragment.onViewCreated call for onViewCreated_aroundBody0.
   */
  private void super$onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }
}
