/*
 * Handles debounced clicks on the home search layout by passing them through the Aspect's
 * onClickListener around advice, which may proceed into doClickAroundBody and so call
 * HomeFragment.searchClick. The static initializer builds the join point's static part once for
 * the class. doClick wraps the listener, the view and the join point in a SearchClickClosure, and
 * its run unpacks them in that order.
 */
package com.dallevex.red.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class SearchClickListener extends DebouncingOnClickListener {
  public static JoinPoint.StaticPart doClickStaticPart = null;

  public final HomeFragment_ViewBinding binding;

  public final HomeFragment target;

  public SearchClickListener(HomeFragment_ViewBinding binding, HomeFragment target) {
    this.binding = binding;
    this.target = target;
  }

  // The click is routed through the aspect's around advice, which proceeds into doClickAroundBody.
  @Override
  public void doClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(doClickStaticPart, this, this, view);
      Aspect aspect = Aspect.aspectOf();
      aspect.onClickListener(new SearchClickClosure(new Object[] {
          this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Any throwable, checked or not, propagates unchanged rather than wrapped.
      throw rethrow(throwable);
    }
  }

  public static final void doClickAroundBody(SearchClickListener listener, View view, JoinPoint joinPoint) {
    listener.target.searchClick();
  }

  // Throws checked exceptions from the advice without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    Factory factory = new Factory("HomeFragment_ViewBinding.java", SearchClickListener.class);
    // Built once when the class loads; every join point made in doClick shares this static part.
    doClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.home.HomeFragment_ViewBinding$1", "android.view.View", "p0", "", "void"), 33);
  }

  public static class SearchClickClosure extends AroundClosure {
    public SearchClickClosure(Object[] args) {
      super(args);
    }

    @Override
    public Object run(Object[] args) {
      // The indexes match the array built in doClick (listener, view, join point); reordering
      // either side breaks these casts.
      Object[] state = this.state;
      doClickAroundBody((SearchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
    }
  }
}
