/*
 * Carries the button, the clicked view and the join point captured by FollowButton.onClick; when
 * run, it unpacks them in that order, calls onClickBody and returns null.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowButtonOnClickClosure extends AroundClosure {
  public FollowButtonOnClickClosure(Object[] args) {
    super(args);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    FollowButton button = (FollowButton) state[0];
    View view = (View) state[1];
    FollowButton.onClickBody(button, view, (JoinPoint) state[2]);
    return null;
  }
}
