/*
 * Routes each debounced click on the skip button through the app's Aspect before it reaches
 * StartupFragment.click. doClick builds a join point from the shared static part, then packs
 * itself, the view and that join point into a SkipClickClosure. It hands the closure to the
 * aspect's onClickListener advice. When that advice proceeds, the closure's run calls doClickBody,
 * which calls click on the fragment that was given to the constructor.
 */
package com.dallevex.red.ui.startup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SkipClickListener extends DebouncingOnClickListener {

    /**
     * Describes the doClick execution. It is built once by the static block and reused for the
     * join point of every click.
     */
    public static JoinPoint.StaticPart doClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    public final StartupFragment_ViewBinding binding;

    public final StartupFragment target;

    public static void initJoinPoints() {
        Factory factory = new Factory("StartupFragment_ViewBinding.java", SkipClickListener.class);
        doClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.startup.StartupFragment_ViewBinding$1", "android.view.View", "p0", "", "void"), 35);
    }

    public SkipClickListener(StartupFragment_ViewBinding binding, StartupFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        try {
            JoinPoint joinPoint = Factory.makeJP(doClickJoinPoint, this, this, p0);
            Aspect aspect = Aspect.aspectOf();
            Object[] state = new Object[] { this, p0, joinPoint };
            aspect.onClickListener(new SkipClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The view and the join point are ignored. Each click goes to the fragment this listener was
     * built with, whatever view was tapped.
     */
    public static final void doClickBody(SkipClickListener listener, View p0, JoinPoint thisJoinPoint) {
        listener.target.click();
    }

    // Rethrows any throwable from the advice unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
