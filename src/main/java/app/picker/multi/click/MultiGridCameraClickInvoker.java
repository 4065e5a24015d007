/*
 * Closure whose run ignores its own argument and passes the listener, view and join point stored
 * at construction, in that order, to MultiGridCameraClick.handleClick; any other order fails the
 * casts.
 */
package app.picker.multi.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MultiGridCameraClickInvoker extends AroundClosure {
    public MultiGridCameraClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] captured = state;
        MultiGridCameraClick.handleClick((MultiGridCameraClick) captured[0], (View) captured[1], (JoinPoint) captured[2]);
        return null;
    }
}
