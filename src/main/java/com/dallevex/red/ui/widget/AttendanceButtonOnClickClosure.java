package com.dallevex.red.ui.widget;

import android.view.View;

import n.a.b.c_2;
import n.a.c.a.a_2;

public class AttendanceButtonOnClickClosure extends a_2 {
    public AttendanceButtonOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is unused. state holds button, view and joinPoint in the order
        // onClick stored them.
        Object[] state = this.state;
        AttendanceButton.onClickBody((AttendanceButton) state[0], (View) state[1], (c_2) state[2]);
        return null;
    }
}
