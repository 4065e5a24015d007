package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the listener, view and join point from doClick back into FansClickListener.doClickImpl.
 */
public class FansClickClosure extends AroundClosure {

    public FansClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // The passed array is ignored. The order must match what doClick packs.
        Object[] obj = this.state;
        FansClickListener.doClickImpl((FansClickListener) obj[0], (View) obj[1], (JoinPoint) obj[2]);
        return null;
    }
}
