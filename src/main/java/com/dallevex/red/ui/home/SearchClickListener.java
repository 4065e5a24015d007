package com.dallevex.red.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import n.a.b.c_2;
import n.a.c.a.a_2;
import n.a.c.b.e_2;

public class SearchClickListener extends DebouncingOnClickListener {
  /**
   * Assigned once in the static initializer; every click's join point shares it.
   */
  public static c_2.b_2 doClickStaticPart = null;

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
      c_2 joinPoint = e_2.a(doClickStaticPart, this, this, view);
      Aspect aspect = Aspect.aspectOf();
      // The array order (listener, view, join point) must match the indexes read in
      // SearchClickClosure.run, or the casts there fail.
      aspect.onClickListener(new SearchClickClosure(new Object[] {
          this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Passes on whatever the advice throws, including checked exceptions, without wrapping it.
      throw rethrow(throwable);
    }
  }

  public static final void doClickAroundBody(SearchClickListener listener, View view, c_2 joinPoint) {
    // Reached only after the aspect proceeds; if the advice does not proceed, searchClick never
    // runs.
    listener.target.searchClick();
  }

  // Throws checked exceptions from the advice without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    e_2 factory = new e_2("HomeFragment_ViewBinding.java", SearchClickListener.class);
    doClickStaticPart = factory.b("method-execution", factory.b("1", "doClick", "com.dallevex.red.ui.home.HomeFragment_ViewBinding$1", "android.view.View", "p0", "", "void"), 33);
  }

  public static class SearchClickClosure extends a_2 {
    public SearchClickClosure(Object[] args) {
      super(args);
    }

    @Override
    public Object run(Object[] args) {
      Object[] state = this.state;
      doClickAroundBody((SearchClickListener) state[0], (View) state[1], (c_2) state[2]);
      return null;
    }
  }
}
