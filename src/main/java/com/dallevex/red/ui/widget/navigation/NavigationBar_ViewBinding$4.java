/*
 * Handles a click on the "me" entry of a NavigationBar by handing it to the Aspect's
 * onClickListener advice instead of calling meClick directly. doClick builds a join point from the
 * static part prepared at class load, packs this listener, the view and that join point into a
 * closure, and gives the closure to the advice. The closure's run reaches doClickAroundBody, which
 * calls meClick on the bound target.
 */
package com.dallevex.red.ui.widget.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NavigationBar_ViewBinding$4 extends DebouncingOnClickListener {
    public static JoinPoint.StaticPart doClickStaticPart = null;
    public final NavigationBar_ViewBinding binding;
    public final NavigationBar target;

    static {
        // Runs once at class load, so doClickStaticPart is set before any doClick builds a join
        // point from it.
        initStaticParts();
    }

    public NavigationBar_ViewBinding$4(NavigationBar_ViewBinding binding, NavigationBar navigationBar) {
        this.binding = binding;
        this.target = navigationBar;
    }

    public static void initStaticParts() {
        Factory factory = new Factory("NavigationBar_ViewBinding.java", NavigationBar_ViewBinding$4.class);
        doClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.widget.navigation.NavigationBar_ViewBinding$4", "android.view.View", "p0", "", "void"), 69);
    }

    public static final void doClickAroundBody(NavigationBar_ViewBinding$4 listener, View view, JoinPoint joinPoint) {
        listener.target.meClick();
    }

    @Override
    public void doClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(doClickStaticPart, this, this, view);
            Aspect aspect = Aspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // meClick runs only if the advice invokes the closure; the array order of listener,
            // view and join point must match the indices the closure's run reads.
            aspect.onClickListener(new NavigationBar_ViewBinding$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes anything the advice throws, checked or not, through unwrapped
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
