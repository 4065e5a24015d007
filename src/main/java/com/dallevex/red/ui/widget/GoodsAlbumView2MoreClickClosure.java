/*
 * Wraps a "more" click on GoodsAlbumView2 for the aspect: run ignores its args and calls
 * doClickBody with the listener, view and join point that doClick stored at indexes 0, 1 and 2.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsAlbumView2MoreClickClosure extends AroundClosure {
    public GoodsAlbumView2MoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsAlbumView2MoreClickListener.doClickBody((GoodsAlbumView2MoreClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
