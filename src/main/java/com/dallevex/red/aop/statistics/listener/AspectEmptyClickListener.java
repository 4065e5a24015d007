/*
 * Concrete click listener with no behaviour of its own, so a click does only what Aspect's
 * onClickListener advice does. It follows the same path as AspectClickListener. The static
 * join-point part is built at class load, and each click wraps this, the view and a fresh join
 * point in an AspectEmptyClickListener$AjcClosure1 for the aspect.
 */
package com.dallevex.red.aop.statistics.listener;

import android.view.View;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AspectEmptyClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("AspectEmptyClickListener.java", AspectEmptyClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dallevex.red.aop.statistics.listener.AspectEmptyClickListener",
                        "android.view.View", "v", "", "void"), 9);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Aspect aspect = Aspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.onClickListener(new AspectEmptyClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice, checked or not, leave onClick as they are, without
            // wrapping.
            throw rethrow(throwable);
        }
    }

    // The listener itself does nothing; only the aspect's click handling runs
    public static final void onClick_aroundBody0(AspectEmptyClickListener aspectEmptyClickListener, View v, JoinPoint joinPoint) {

    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
