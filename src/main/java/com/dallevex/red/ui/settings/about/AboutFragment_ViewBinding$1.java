/*
 * Click listener for the logo view, with debouncing from the base class. doClick puts itself, the
 * view and a new join point into an array, wraps them in AboutFragment_ViewBinding$1$AjcClosure1
 * and hands that to the aspect's onClickListener. When the closure runs, it reaches doClickBody
 * and so AboutFragment.logoClick.
 */
package com.dallevex.red.ui.settings.about;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AboutFragment_ViewBinding$1 extends DebouncingOnClickListener {
    /**
     * Static part for doClick, set once by initJoinPoints when the class loads.
     */
    public static JoinPoint.StaticPart doClickJoinPoint = null;
    public final AboutFragment_ViewBinding binding;
    public final AboutFragment target;

    static {
        initJoinPoints();
    }

    public AboutFragment_ViewBinding$1(AboutFragment_ViewBinding binding, AboutFragment fragment) {
        this.binding = binding;
        this.target = fragment;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("AboutFragment_ViewBinding.java", AboutFragment_ViewBinding$1.class);
        doClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.settings.about.AboutFragment_ViewBinding$1", "android.view.View", "p0", "", "void"), 40);
    }

    public static final void doClickBody(AboutFragment_ViewBinding$1 listener, View view, JoinPoint joinPoint) {
        listener.target.logoClick();
    }

    @Override
    public void doClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(doClickJoinPoint, this, this, view);
            Aspect aspect = Aspect.aspectOf();
            // The order must match the indexes read in
            // AboutFragment_ViewBinding$1$AjcClosure1.run: listener, view, join point.
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.onClickListener(new AboutFragment_ViewBinding$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect throws, checked or not, passes out unchanged. The throw keyword
            // tells the compiler the method ends here.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
