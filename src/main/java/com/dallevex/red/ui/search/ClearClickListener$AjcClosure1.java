package com.dallevex.red.ui.search;

import android.view.View;

import n.a.b.c_2;
import n.a.c.a.a_2;

/**
 * Runs the clear click body with the arguments captured when the closure was built.
 */
public class ClearClickListener$AjcClosure1 extends a_2 {

  public ClearClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ClearClickListener.doClick_aroundBody0(((ClearClickListener) state[0]), ((View) state[1]), (c_2) state[2]);
    return null;
  }
}
