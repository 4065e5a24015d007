/*
 * Click listener for the floating publish button that routes each debounced click through AspectJ
 * around-advice before calling HomeActivity.publishClick. The static descriptor is built once at
 * class load. Each click then creates a join point, stores listener, view and join point as
 * closure state, and passes the linked join point to the aspect's onClickListener. publishClick
 * runs only if that closure's run method is invoked.
 */
package com.dallevex.red.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeActivity_ViewBinding$1 extends DebouncingOnClickListener {
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final HomeActivity target;
    public final HomeActivity_ViewBinding binding;

    static {
        ajc$preClinit();
    }

    public HomeActivity_ViewBinding$1(HomeActivity_ViewBinding binding, HomeActivity homeActivity) {
        this.binding = binding;
        this.target = homeActivity;
    }

    /**
     * Runs from the static initializer, so ajc$tjp_0 exists before the first click.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("HomeActivity_ViewBinding.java", HomeActivity_ViewBinding$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.HomeActivity_ViewBinding$1", "android.view.View", "p0", "", "void"), 38);
    }

    public static final void doClick_aroundBody0(HomeActivity_ViewBinding$1 listener, View view, JoinPoint joinPoint) {
        listener.target.publishClick();
    }

    @Override
    public void doClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            Aspect aspect = Aspect.aspectOf();
            // The join point must be the last element, because linkClosureAndJoinPoint reads the
            // final state entry as the ProceedingJoinPoint it ties to the closure.
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.onClickListener(new HomeActivity_ViewBinding$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The throw keyword only satisfies the compiler; rethrow throws the original throwable
            // unchanged, even a checked one.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
