/*
 * Closure passed to the Aspect's click advice; when run, it unpacks the button, view and join
 * point from state and calls onClick_aroundBody0.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsSubscribeButton$AjcClosure1 extends AroundClosure {
  public GoodsSubscribeButton$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;

    GoodsSubscribeButton.onClick_aroundBody0((GoodsSubscribeButton) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
