/*
 * Around-closure that holds the click listener, the clicked view and the join point in its state
 * array and, when the aspect proceeds, passes them to the listener's doClickBody.
 */
package com.dallevex.red.ui.settings.change;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VerifyOriginalPhoneFragment_ViewBinding$2$AjcClosure1 extends AroundClosure {
    public VerifyOriginalPhoneFragment_ViewBinding$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VerifyOriginalPhoneFragment_ViewBinding$2.doClickBody((VerifyOriginalPhoneFragment_ViewBinding$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
