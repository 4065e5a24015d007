/*
 * Carries the arguments of one item child click as an AspectJ around-closure for the aspect's
 * child-click advice. run unpacks the five-slot state array and calls the real body, returning
 * null.
 */
package com.dallevex.red.ui.publish.shape;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ShapeFragment$AjcClosure9 extends AroundClosure {
   public ShapeFragment$AjcClosure9(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // Slot order must match the array built in onItemChildClick_aroundBody10: 0 fragment, 1
      // adapter, 2 view, 3 boxed position, 4 join point.
      ShapeFragment.onItemChildClick_aroundBody8((ShapeFragment)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
      return null;
   }
}
