/*
 * Closure that lets the click aspect continue into BackClickListener's real click body: run
 * unpacks the listener, view and join point held in state and calls doClick_aroundBody0.
 */
package com.dallevex.red.ui.search;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickListener$AjcClosure1 extends AroundClosure {

  public BackClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BackClickListener.doClick_aroundBody0(((BackClickListener) state[0]), ((View) state[1]), (JoinPoint) state[2]);
    return null;
  }
}
