/*
 * Packages one recommended-user item click so aspect advice can run it later. The constructor
 * keeps the state array, and run unpacks the fragment, adapter, view, boxed position and join
 * point from slots 0 to 4 and calls the click body with them.
 */
package com.dallevex.red.ui.home.users;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RecommendUserFragment$AjcClosure5 extends AroundClosure {

    public RecommendUserFragment$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;
        RecommendUserFragment.onItemClick_aroundBody4((RecommendUserFragment) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
