package com.dallevex.red.ui.picker;

import android.view.View;

import n.a.b.c_2;
import n.a.c.a.a_2;

/**
 * Around-advice closure that runs the original click body of {@link TakePhotosClickListener}.
 */
public class TakePhotosClickClosure extends a_2 {
    public TakePhotosClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] ignored) {
        Object[] state = this.state;
        // The indices must match the array built in TakePhotosClickListener.doClick: listener,
        // view, join point. The run argument is not used.
        TakePhotosClickListener.doClickAroundBody(((TakePhotosClickListener) state[0]), ((View) state[1]), ((c_2) state[2]));
        return null;
    }
}
