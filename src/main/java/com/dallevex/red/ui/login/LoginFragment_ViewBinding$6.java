/*
 * Delivers debounced clicks to LoginFragment.qqLoginClick, but only through
 * Aspect.onClickListener. After the ButterKnife base filters out repeat clicks, doClick builds a
 * join point from the class-wide staticPart. It then passes a ClickClosure wrapping doClickBody to
 * the advice. The fragment and the binding come in through the constructor and never change
 * afterwards.
 */
package com.dallevex.red.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginFragment_ViewBinding$6 extends DebouncingOnClickListener {
    public static JoinPoint.StaticPart staticPart = null;
    public final  LoginFragment_ViewBinding          binding;
    public final  LoginFragment                      target;

    static {
        preClinit();
    }

    public LoginFragment_ViewBinding$6(LoginFragment_ViewBinding binding, LoginFragment loginFragment) {
        this.binding = binding;
        this.target = loginFragment;
    }

    public static void preClinit() {
        Factory joinPointFactory = new Factory("LoginFragment_ViewBinding.java", LoginFragment_ViewBinding$6.class);
        staticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.login.LoginFragment_ViewBinding$6", "android.view.View", "p0", "", "void"), 90);
    }

    public static final void doClickBody(LoginFragment_ViewBinding$6 listener, View view, JoinPoint joinPoint) {
        listener.target.qqLoginClick();
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            Aspect aspect = Aspect.aspectOf();
            // The slots in the closure state must stay (listener, view, join point) to match the
            // casts in ClickClosure.run.
            aspect.onClickListener(new LoginFragment_ViewBinding$6$ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Relies on erasure: the unchecked cast lets a checked throwable leave doClick undeclared
        // and unwrapped.
        throw (T) thrown;
    }
}
