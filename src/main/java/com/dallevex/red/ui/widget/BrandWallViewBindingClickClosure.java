package com.dallevex.red.ui.widget;

import android.view.View;

import n.a.b.c_2;
import n.a.c.a.a_2;

public class BrandWallViewBindingClickClosure extends a_2 {
    public BrandWallViewBindingClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // args is unused. state holds the listener, the clicked view and joinPoint in the order
        // doClick stored them.
        BrandWallViewBindingClickListener.doClickBody((BrandWallViewBindingClickListener) state[0], (View) state[1], (c_2) state[2]);
        return null;
    }
}
