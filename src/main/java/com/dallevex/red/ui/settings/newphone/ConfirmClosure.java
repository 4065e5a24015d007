/*
 * Lets the click advice proceed: run unpacks state as listener, view and join point, the order the
 * listener stores them in, and then calls the confirm body.
 */
package com.dallevex.red.ui.settings.newphone;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClosure extends AroundClosure {
    public ConfirmClosure(Object[] clsArguments) {
        super(clsArguments);
    }

    @Override
    public Object run(Object[] args) {
        ConfirmClickListener.doClickBody((ConfirmClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
