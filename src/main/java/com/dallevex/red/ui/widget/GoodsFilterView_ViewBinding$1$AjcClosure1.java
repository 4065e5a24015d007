/*
 * Closure that the Aspect's around advice invokes to run the filter listener's real click body;
 * run unpacks the listener, view and join point kept in state and returns null.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsFilterView_ViewBinding$1$AjcClosure1 extends AroundClosure {
  public GoodsFilterView_ViewBinding$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;

    GoodsFilterView_ViewBinding$1.doClick_aroundBody0((GoodsFilterView_ViewBinding$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
