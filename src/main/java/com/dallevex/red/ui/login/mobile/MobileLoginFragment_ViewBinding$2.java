/*
 * Handles clicks on the next view that MobileLoginFragment_ViewBinding wires up, sending each
 * debounced click through the shared Aspect's onClickListener around advice. doClick builds a join
 * point from the static part that preClinit creates once at class load. It wraps this listener,
 * the view and that join point in a DoClickClosure and hands the closure to the advice. Only if
 * the advice proceeds does the closure call doClickBody, which invokes loginClick on the fragment.
 */
package com.dallevex.red.ui.login.mobile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MobileLoginFragment_ViewBinding$2 extends DebouncingOnClickListener {
    public final MobileLoginFragment_ViewBinding binding;
    /**
     * Shared by all instances and set before any constructor runs, because the static initializer
     * calls preClinit.
     */
    public static JoinPoint.StaticPart doClickJoinPoint;
    public final MobileLoginFragment target;

    static {
        preClinit();
    }

    public MobileLoginFragment_ViewBinding$2(MobileLoginFragment_ViewBinding binding, MobileLoginFragment mobileLoginFragment) {
        this.binding = binding;
        this.target = mobileLoginFragment;
    }

    /**
     * Ignores the view and join point, so every click that gets through the advice reaches
     * loginClick.
     */
    public static final void doClickBody(MobileLoginFragment_ViewBinding$2 listener, View view, JoinPoint joinPoint) {
        listener.target.loginClick();
    }

    public static void preClinit() {
        Factory factory = new Factory("MobileLoginFragment_ViewBinding.java", MobileLoginFragment_ViewBinding$2.class);
        doClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.login.mobile.MobileLoginFragment_ViewBinding$2", "android.view.View", "p0", "", "void"), 46);
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View p0) {
        try {
            JoinPoint joinPoint = Factory.makeJP(doClickJoinPoint, this, this, p0);
            Aspect instance = Aspect.aspectOf();
            instance.onClickListener(new MobileLoginFragment_ViewBinding$2$DoClickClosure(new Object[]{this, p0, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the advice's throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
