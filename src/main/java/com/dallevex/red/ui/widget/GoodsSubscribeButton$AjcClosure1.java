package com.dallevex.red.ui.widget;

import android.view.View;

import n.a.b.c_2;
import n.a.c.a.a_2;

/**
 * Lets the Aspect's click advice run the button's original onClick body.
 */
public class GoodsSubscribeButton$AjcClosure1 extends a_2 {
  public GoodsSubscribeButton$AjcClosure1(Object[] nState) {
    super(nState);
  }

  @Override
  public Object run(Object[] nState) {
    Object[] state = this.state;

    // Order must match the state array {button, view, joinPoint} built in onClick.
    GoodsSubscribeButton.onClick_aroundBody0((GoodsSubscribeButton) state[0], (View) state[1], (c_2) state[2]);
    return null;
  }
}
