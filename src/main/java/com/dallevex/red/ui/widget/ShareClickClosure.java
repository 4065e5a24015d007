package com.dallevex.red.ui.widget;

import android.view.View;

import n.a.b.c_2;
import n.a.c.a.a_2;

public class ShareClickClosure extends a_2 {

    public ShareClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareClickListener.doClickBody((ShareClickListener) state[0], (View) state[1], (c_2) state[2]);
        return null;
    }
}
