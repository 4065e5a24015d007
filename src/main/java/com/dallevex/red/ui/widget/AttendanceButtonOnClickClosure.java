/*
 * Closure handed to the click advice. When run, it unpacks the button, view and join point stored
 * at construction and calls AttendanceButton.onClickBody.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceButtonOnClickClosure extends AroundClosure {
    public AttendanceButtonOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AttendanceButton.onClickBody((AttendanceButton) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
