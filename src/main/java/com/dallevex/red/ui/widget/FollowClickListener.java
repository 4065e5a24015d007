/*
 * Sends taps on the header's follow entry to the click aspect rather than handling them inline.
 * doClick combines the static part, this listener and the view into a join point and places all
 * three objects in a FollowClickClosure. It passes the linked closure to onClickListener.
 * myFollowClick on the target is reached only through the closure's run and doClickImpl, so the
 * aspect governs whether the tap takes effect.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FollowClickListener extends DebouncingOnClickListener {

    /**
     * Filled by the static block further down. That block runs after this null initializer because
     * it appears later in the class, so the assignment sticks.
     */
    public static JoinPoint.StaticPart staticPart = null;

    public final ProfileHeaderView_ViewBinding binding;
    public final ProfileHeaderView target;

    public FollowClickListener(ProfileHeaderView_ViewBinding binding, ProfileHeaderView target) {
        this.binding = binding;
        this.target = target;
    }

    // The click is routed through the click aspect, which proceeds to the target.
    @Override
    public void doClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            Aspect aspect = Aspect.aspectOf();
            FollowClickClosure closure = new FollowClickClosure(new Object[]{this, view, joinPoint});
            aspect.onClickListener(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The erased cast in rethrow lets any throwable, checked or not, propagate as it is,
            // though doClick declares no exceptions.
            throw rethrow(throwable);
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("ProfileHeaderView_ViewBinding.java", FollowClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.widget.ProfileHeaderView_ViewBinding$3", "android.view.View", "p0", "", "void"), 71);
    }

    public static final void doClickImpl(FollowClickListener listener, View view, JoinPoint joinPoint) {
        listener.target.myFollowClick();
    }

    static {
        initStaticPart();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
