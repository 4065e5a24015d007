/*
 * Click listener for the search screen's clear control. ButterKnife's debouncing base calls
 * doClick, which builds an AspectJ join point and passes the shared Aspect a closure, so the
 * aspect's click advice decides whether the fragment's clearClick runs. The static initializer
 * fills ajc$tjp_0 at class load, before any click can build a join point from it.
 */
package com.dallevex.red.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClearClickListener extends DebouncingOnClickListener {
  public final SearchFragment_ViewBinding binding;
  public final SearchFragment target;

  public ClearClickListener(SearchFragment_ViewBinding binding, SearchFragment target) {
    this.binding = binding;
    this.target = target;
  }

  public static JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * The real click body, reached only when the closure's run is called; it forwards to the
   * fragment's clearClick.
   */
  public static final void doClick_aroundBody0(ClearClickListener listener, View p0, JoinPoint joinPoint) {
    listener.target.clearClick();
  }
  static {
    // Runs once at class load, so ajc$tjp_0 is never null by the time doClick reads it.
    ajc$preClinit();
  }

  public static void ajc$preClinit() {
    Factory factory = new Factory("SearchFragment_ViewBinding.java", ClearClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.search.SearchFragment_ViewBinding$2", "android.view.View", "p0", "", "void"), 49);
  }
  /**
   * Any throwable from the aspect or the body goes through rethrow$ unchanged, so checked
   * exceptions escape without a throws clause.
   */
  @Override
  public void doClick(View p0) { try { JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, ClearClickListener.this, ClearClickListener.this, p0);
    Aspect aspect = Aspect.aspectOf();
    Object[] args = new Object[] {ClearClickListener.this, p0, joinPoint};
    aspect.onClickListener(new ClearClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
  } catch(Throwable throwable) { throw rethrow$(throwable); } }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
