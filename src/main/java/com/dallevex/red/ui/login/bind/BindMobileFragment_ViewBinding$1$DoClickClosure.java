package com.dallevex.red.ui.login.bind;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Carries the listener, the clicked view and the join point into the click advice.
public class BindMobileFragment_ViewBinding$1$DoClickClosure extends AroundClosure {
  public BindMobileFragment_ViewBinding$1$DoClickClosure(Object[] closureState) {
    super(closureState);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot order must match doClick: listener at 0, view at 1, join point at 2.
    BindMobileFragment_ViewBinding$1.doClickBody((BindMobileFragment_ViewBinding$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
