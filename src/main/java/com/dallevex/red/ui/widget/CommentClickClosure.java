/*
 * Packages the comment click body as an around-advice closure: run unpacks the stored listener,
 * view and join point and calls CommentClickListener.doClickBody with them.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentClickClosure extends AroundClosure {

    public CommentClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentClickListener.doClickBody((CommentClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
