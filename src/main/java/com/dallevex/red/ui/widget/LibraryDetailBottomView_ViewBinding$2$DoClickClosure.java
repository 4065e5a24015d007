package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The closure is passed to the aspect. Slots 0, 1 and 2 must stay the listener, the view and the
 * join point, because run casts them in that order.
 */
public class LibraryDetailBottomView_ViewBinding$2$DoClickClosure extends AroundClosure {
  public LibraryDetailBottomView_ViewBinding$2$DoClickClosure(java.lang.Object[] list) {
    super(list);
  }

  // Runs the original click body with the listener, view and join point held in the state.
  @Override
  public java.lang.Object run(java.lang.Object[] args) {
    Object[] state = this.state;
    LibraryDetailBottomView_ViewBinding$2.doClickBody((LibraryDetailBottomView_ViewBinding$2) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
