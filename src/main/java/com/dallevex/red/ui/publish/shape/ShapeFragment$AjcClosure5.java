/*
 * Carries the arguments of one item click as an AspectJ around-closure, so the aspect's item-click
 * advice can later run the real click body. run unpacks the five-slot state array in the order the
 * fragment filled it and returns null.
 */
package com.dallevex.red.ui.publish.shape;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ShapeFragment$AjcClosure5 extends AroundClosure {
   public ShapeFragment$AjcClosure5(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // Slot order must match the array built in onItemClick_aroundBody6: 0 fragment, 1 adapter, 2
      // view, 3 boxed position, 4 join point.
      ShapeFragment.onItemClick_aroundBody4((ShapeFragment)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
      return null;
   }
}
