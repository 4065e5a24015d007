/*
 * Closure whose run ignores its own argument and passes the listener, view and join point stored
 * at construction, in that order, to WXItemClick1.handleClick; any other order fails the casts.
 */
package app.picker.multi.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WXItemClick1Invoker extends AroundClosure {
    public WXItemClick1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] captured = state;
        WXItemClick1.handleClick((WXItemClick1) captured[0], (View) captured[1], (JoinPoint) captured[2]);
        return null;
    }
}
