/*
 * Holds the listener, the clicked view and the join point in its state array, in the order doClick
 * builds it, and run hands them to doClickBody, which calls newClick. The arguments passed to run
 * are ignored.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsZoneView_ViewBinding$1$ClickClosure extends AroundClosure {
  public GoodsZoneView_ViewBinding$1$ClickClosure(Object[] args) {
    super(args);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    GoodsZoneView_ViewBinding$1.doClickBody((GoodsZoneView_ViewBinding$1) state[0], (View) state[1], (JoinPoint)state[2]);
    return null;
  }
}
