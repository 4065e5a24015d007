package com.dallevex.red.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseDetailFragment_ViewBinding$1$AjcClosure1 extends AroundClosure {
  public BaseDetailFragment_ViewBinding$1$AjcClosure1(Object[] args) {
    super(args);
  }

  /**
   * The order of state must match the array built in doClick: listener, view, join point.
   */
  @Override
  public Object run(Object[] args) {
    // state holds the listener, the clicked view and the join point
    BaseDetailFragment_ViewBinding$1.doClickBody((BaseDetailFragment_ViewBinding$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
