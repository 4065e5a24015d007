/*
 * Holds the header view, clicked View and join point packed by ProfileHeaderView.onClick, and when
 * run passes them to onClickAround, returning null.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProfileHeaderViewOnClickClosure extends AroundClosure {
    public ProfileHeaderViewOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProfileHeaderView.onClickAround((ProfileHeaderView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
