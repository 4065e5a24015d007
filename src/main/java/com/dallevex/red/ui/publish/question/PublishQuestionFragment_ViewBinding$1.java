/*
 * Routes clicks on the publish button to the fragment's onClick by way of an AspectJ around
 * advice. The static initializer builds one static join point part that describes doClick. Each
 * debounced click then makes a join point from it, packs listener, view and join point into a
 * closure, and hands the closure to the aspect's click advice. The fragment's onClick runs only
 * when that closure's run is called.
 */
package com.dallevex.red.ui.publish.question;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PublishQuestionFragment_ViewBinding$1 extends DebouncingOnClickListener {
    /**
     * Set once by ajc$preClinit in the static initializer; doClick builds every join point from
     * it.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final PublishQuestionFragment_ViewBinding binding;
    public final PublishQuestionFragment target;

    static {
        ajc$preClinit();
    }

    public PublishQuestionFragment_ViewBinding$1(PublishQuestionFragment_ViewBinding binding,
            PublishQuestionFragment fragment) {
        super();
        this.binding = binding;
        this.target = fragment;
    }

    public static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("PublishQuestionFragment_ViewBinding.java",
                PublishQuestionFragment_ViewBinding$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.publish.question.PublishQuestionFragment_ViewBinding$1",
                "android.view.View", "p0", "", "void"), 36);
    }

    /**
     * The click body itself, taking the listener as a parameter so that one static method serves
     * every listener instance.
     */
    public static final void doClick_aroundBody0(PublishQuestionFragment_ViewBinding$1 listener, View view, JoinPoint joinPoint) {
        listener.target.onClick(view);
    }

    // The click is routed through the click advice of Aspect before reaching the fragment
    @Override
    public void doClick(View view) {
        try {
            // this is passed as both the executing object and the target, and view is the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            Aspect aspect = Aspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickListener(new PublishQuestionFragment_ViewBinding$1$AjcClosure1(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, is rethrown as is, because rethrow's
            // generic cast lets it escape without a throws clause.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
