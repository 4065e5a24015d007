package com.dallevex.red.ui.widget.navigation;

import android.view.View;

import n.a.b.c_2;
import n.a.c.a.a_2;

/**
 * Carries the library listener, the clicked view and the join point so the aspect can run
 * libraryClick.
 */
public class NavigationBar_ViewBinding$2$AjcClosure1 extends a_2 {
    public NavigationBar_ViewBinding$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slots 0 to 2 must follow the order of the args array built in doClick.
        Object[] state = this.state;
        NavigationBar_ViewBinding$2.doClickAroundBody((NavigationBar_ViewBinding$2) state[0], (View) state[1], (c_2) state[2]);
        return null;
    }
}
