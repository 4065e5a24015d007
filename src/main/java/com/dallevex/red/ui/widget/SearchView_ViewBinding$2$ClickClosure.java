/*
 * Holds the listener, clicked view and join point so the aspect's around advice can later proceed
 * into the delete click body.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchView_ViewBinding$2$ClickClosure extends AroundClosure {
  public SearchView_ViewBinding$2$ClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot order is listener, view, join point, matching the array built in doClick; the args
    // parameter is ignored.
    SearchView_ViewBinding$2.doClickBody((SearchView_ViewBinding$2) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
