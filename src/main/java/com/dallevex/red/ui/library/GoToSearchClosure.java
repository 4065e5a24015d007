/*
 * Carries one search-layout click from the aspect back into GoToSearchClickListener: run unpacks
 * the state array built in doClick and calls doClickAround.
 */
package com.dallevex.red.ui.library;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/* compiled from: LibraryFragment_ViewBinding.java */
public class GoToSearchClosure extends AroundClosure {
    public GoToSearchClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args given to run are ignored and the stored state is used, so slots 0, 1 and 2 must
        // be listener, view and join point or the casts fail.
        Object[] state = this.state;
        GoToSearchClickListener.doClickAround((GoToSearchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
