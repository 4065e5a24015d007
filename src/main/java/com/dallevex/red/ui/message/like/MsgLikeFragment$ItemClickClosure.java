/*
 * Wraps a like row's click in an AspectJ around closure; running it calls
 * MsgLikeFragment.handleItemClick, which opens the row's URL.
 */
package com.dallevex.red.ui.message.like;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MsgLikeFragment$ItemClickClosure extends AroundClosure {
    public MsgLikeFragment$ItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores the run args and reads the saved state; slot 3 holds the position boxed by
        // onItemClickAround.
        MsgLikeFragment.handleItemClick((MsgLikeFragment) this.state[0], (BaseQuickAdapter) this.state[1], (View) this.state[2], Conversions.intValue(this.state[3]), (JoinPoint) this.state[4]);
        return null;
    }
}
