/*
 * Bridges the aspect back to ReturnToTopClickListener: run reads the listener, view and join point
 * stored by doClick and calls doClickAround.
 */
package com.dallevex.red.ui.library;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/* compiled from: LibraryFragment_ViewBinding.java */
public class ReturnToTopClosure extends AroundClosure {
    public ReturnToTopClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args given to run are not read; only the constructor's state is used, so its slot
        // order must match these casts. It returns null because the click has no result.
        Object[] state = this.state;
        ReturnToTopClickListener.doClickAround((ReturnToTopClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
