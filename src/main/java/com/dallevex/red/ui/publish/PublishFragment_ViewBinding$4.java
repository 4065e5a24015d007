/*
 * Sends taps on the publish button to the fragment's publishClick by way of the aspect. preClinit
 * runs once from the static initializer and records a description of doClick. Each doClick makes a
 * join point from that description, wraps it with the listener and view in a closure, and calls
 * the aspect's onClickListener. The fragment is reached only if that advice runs the closure.
 */
package com.dallevex.red.ui.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PublishFragment_ViewBinding$4 extends DebouncingOnClickListener {
    /**
     * Static and written once per class load, so every instance of this listener shares it.
     */
    public static JoinPoint.StaticPart clickJoinPoint = null;
    public final PublishFragment_ViewBinding binding;
    public final PublishFragment target;

    static {
        preClinit();
    }

    /**
     * Both references are final, so the listener keeps the fragment even after the binding clears
     * its own reference.
     */
    public PublishFragment_ViewBinding$4(PublishFragment_ViewBinding binding, PublishFragment fragment) {
        this.binding = binding;
        this.target = fragment;
    }

    public static void preClinit() {
        Factory factory = new Factory("PublishFragment_ViewBinding.java", PublishFragment_ViewBinding$4.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.publish.PublishFragment_ViewBinding$4", "android.view.View", "p0", "", "void"), 74);
    }

    public static final void doClickImpl(PublishFragment_ViewBinding$4 listener, View view, JoinPoint joinPoint) {
        listener.target.publishClick();
    }

    // The click is routed through the aspect's around advice.
    @Override
    public void doClick(View view) {
        try {
            // A new join point is made for each tap, carrying this listener and the tapped view.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            Aspect aspect = Aspect.aspectOf();
            aspect.onClickListener(new PublishFragment_ViewBinding$4$ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Any throwable, checked or not, leaves unwrapped.
        throw (T) thrown;
    }
}
