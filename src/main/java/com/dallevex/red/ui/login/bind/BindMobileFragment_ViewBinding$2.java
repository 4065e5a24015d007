package com.dallevex.red.ui.login.bind;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import n.a.b.c_2;
import n.a.c.b.e_2;

/**
 * Click listener for the next button; each click goes through Aspect's advice before loginClick
 * runs on the fragment.
 */
public class BindMobileFragment_ViewBinding$2 extends DebouncingOnClickListener {
  public static c_2.b_2 doClickStaticPart = null;
  
  public final BindMobileFragment_ViewBinding binding;
  
  public final BindMobileFragment target;
  
  static {
    initStaticParts();
  }
  
  public BindMobileFragment_ViewBinding$2(BindMobileFragment_ViewBinding binding, BindMobileFragment fragment) {
    this.binding = binding;
    this.target = fragment;
  }

  public static void initStaticParts() {
    e_2 factory = new e_2("BindMobileFragment_ViewBinding.java", BindMobileFragment_ViewBinding$2.class);
    // Describes doClick for the join point; the name, parameter type and return type given here
    // must match doClick's signature.
    doClickStaticPart = factory.b("method-execution", factory.b("1", "doClick", "com.dallevex.red.ui.login.bind.BindMobileFragment_ViewBinding$2", "android.view.View", "p0", "", "void"), 45);
  }
  
  public static final void doClickBody(BindMobileFragment_ViewBinding$2 listener, View view, c_2 joinPoint) {
    // The view and join point are passed along but not used here.
    listener.target.loginClick();
  }
  
  // The click runs through the aspect's around advice, which invokes doClickBody.
  @Override
  public void doClick(View view) {
    try {
      c_2 joinPoint = e_2.a(doClickStaticPart, this, this, view);
      Aspect aspect = Aspect.aspectOf();
      Object[] closureState = new Object[3];
      closureState[0] = this;
      closureState[1] = view;
      closureState[2] = joinPoint;
      aspect.onClickListener((new BindMobileFragment_ViewBinding$2$DoClickClosure(closureState)).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Checked throwables from the advice leave doClick as they are, though doClick cannot
      // declare them.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
