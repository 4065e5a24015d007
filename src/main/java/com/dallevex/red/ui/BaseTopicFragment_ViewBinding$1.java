/*
 * Click listener for the back layout that routes each debounced click through AspectJ
 * around-advice before running the fragment's backClick. A static join-point descriptor is built
 * once at class initialisation. Each click then creates a runtime join point, packs the listener,
 * view and join point into a state array, wraps it in the matching closure class and hands it to
 * the aspect's onClickListener. backClick runs only when that closure's run method is invoked.
 */
package com.dallevex.red.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BaseTopicFragment_ViewBinding$1 extends DebouncingOnClickListener {
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final BaseTopicFragment target;
    public final BaseTopicFragment_ViewBinding binding;

    static {
        ajc$preClinit();
    }

    public BaseTopicFragment_ViewBinding$1(BaseTopicFragment_ViewBinding binding, BaseTopicFragment baseTopicFragment) {
        this.binding = binding;
        this.target = baseTopicFragment;
    }

    /**
     * Runs from the static initializer, so ajc$tjp_0 is set before any doClick builds a join point
     * from it.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("BaseTopicFragment_ViewBinding.java", BaseTopicFragment_ViewBinding$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.BaseTopicFragment_ViewBinding$1", "android.view.View", "p0", "", "void"), 41);
    }

    public static final void doClick_aroundBody0(BaseTopicFragment_ViewBinding$1 listener, View view, JoinPoint joinPoint) {
        listener.target.backClick();
    }

    @Override
    public void doClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            Aspect aspect = Aspect.aspectOf();
            // The join point must stay last, because linkClosureAndJoinPoint takes the final state
            // element as the ProceedingJoinPoint it links to this closure.
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.onClickListener(new BaseTopicFragment_ViewBinding$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler, and
            // the original throwable, checked or not, reaches the caller unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
