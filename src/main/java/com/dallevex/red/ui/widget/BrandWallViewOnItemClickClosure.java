package com.dallevex.red.ui.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import n.a.b.c_2;
import n.a.c.a.a_2;
import n.a.c.a.e_2;

public class BrandWallViewOnItemClickClosure extends a_2 {
    public BrandWallViewOnItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // args is unused. The indices follow the array built in onItemClick, and state[3] is
        // turned back into the int position.
        BrandWallView.onItemClickBody((BrandWallView) state[0], (BaseQuickAdapter) state[1], (View) state[2], e_2.f(state[3]), (c_2) state[4]);
        return null;
    }
}
