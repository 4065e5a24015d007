/*
 * Lets the click aspect run the share click body later: the constructor stores the listener, view
 * and join point, and run casts them back by position and calls doClickBody.
 */
package com.dallevex.red.ui.library.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareClickAroundClosure extends AroundClosure
{

    public ShareClickAroundClosure(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object state[] = this.state;
        ShareClickListener.doClickBody((ShareClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
