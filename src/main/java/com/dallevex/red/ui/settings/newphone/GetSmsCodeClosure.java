/*
 * Lets the click advice proceed: run reads state as listener, view and join point, matching the
 * array the listener built, and then calls the SMS-code body.
 */
package com.dallevex.red.ui.settings.newphone;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetSmsCodeClosure extends AroundClosure {
    public GetSmsCodeClosure(Object[] clsArguments) {
        super(clsArguments);
    }

    @Override
    public Object run(Object[] args) {
        GetSmsCodeClickListener.doClickBody((GetSmsCodeClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
