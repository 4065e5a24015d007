/*
 * Closure whose run ignores its own argument and passes the listener, view and join point stored
 * at construction, in that order, to CropGridItemClick2.handleClick; any other order fails the
 * casts.
 */
package app.picker.crop.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CropGridItemClickInvoker2 extends AroundClosure {
    public CropGridItemClickInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] captured = state;
        CropGridItemClick2.handleClick((CropGridItemClick2) captured[0], (View) captured[1], (JoinPoint) captured[2]);
        return null;
    }
}
