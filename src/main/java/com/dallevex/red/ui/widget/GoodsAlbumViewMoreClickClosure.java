/*
 * Wraps a "more" click on GoodsAlbumView for the aspect: run ignores its args and calls
 * doClickBody with the listener, view and join point that doClick stored at indexes 0, 1 and 2.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsAlbumViewMoreClickClosure extends AroundClosure {
    public GoodsAlbumViewMoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsAlbumViewMoreClickListener.doClickBody((GoodsAlbumViewMoreClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
