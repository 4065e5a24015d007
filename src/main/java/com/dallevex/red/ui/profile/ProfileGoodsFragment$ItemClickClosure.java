/*
 * Wraps one item click as an AroundClosure, so that running the closure passes the stored
 * fragment, adapter, view, position and join point to ProfileGoodsFragment.itemClickBody.
 */
package com.dallevex.red.ui.profile;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProfileGoodsFragment$ItemClickClosure extends AroundClosure {
    public ProfileGoodsFragment$ItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state is read in the order itemClickProceed packs it; slot 3 holds the boxed position,
        // so Conversions.intValue turns it back into an int.
        ProfileGoodsFragment.itemClickBody((ProfileGoodsFragment) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
