/*
 * Closure whose run ignores its own argument and passes the listener, view and join point stored
 * at construction, in that order, to MultiPreviewClick.handleClick; any other order fails the
 * casts.
 */
package app.picker.multi.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MultiPreviewClickInvoker extends AroundClosure {
    public MultiPreviewClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] captured = state;
        MultiPreviewClick.handleClick((MultiPreviewClick) captured[0], (View) captured[1], (JoinPoint) captured[2]);
        return null;
    }
}
