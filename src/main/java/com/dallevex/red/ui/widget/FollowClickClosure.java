package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the listener, view and join point from doClick back into
 * FollowClickListener.doClickImpl.
 */
public class FollowClickClosure extends AroundClosure {

    public FollowClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // The passed array is ignored. The order listener, view, join point must match doClick.
        Object[] obj = this.state;
        FollowClickListener.doClickImpl((FollowClickListener) obj[0], (View) obj[1], (JoinPoint) obj[2]);
        return null;
    }
}
