package com.dallevex.red.ui.search;

import android.view.View;

import n.a.b.c_2;
import n.a.c.a.a_2;

/**
 * Runs the back click body with the arguments captured when the closure was built.
 */
public class BackClickListener$AjcClosure1 extends a_2 {

  public BackClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BackClickListener.doClick_aroundBody0(((BackClickListener) state[0]), ((View) state[1]), (c_2) state[2]);
    return null;
  }
}
