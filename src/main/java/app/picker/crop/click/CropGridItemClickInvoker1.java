/*
 * Closure whose run ignores its own argument and passes the listener, view and join point stored
 * at construction, in that order, to CropGridItemClick1.handleClick; any other order fails the
 * casts.
 */
package app.picker.crop.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CropGridItemClickInvoker1 extends AroundClosure {
    public CropGridItemClickInvoker1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] captured = state;
        CropGridItemClick1.handleClick((CropGridItemClick1) captured[0], (View) captured[1], (JoinPoint) captured[2]);
        return null;
    }
}
