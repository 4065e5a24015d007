/*
 * Handles taps on the share view by sending them through the aspect's click advice. doClick builds
 * a join point from the static part that the static initializer prepares once, packs listener,
 * view and join point into a ShareClickClosure, and passes it to Aspect.onClickListener. When the
 * advice runs the closure, doClickBody calls PostInfoView.shareClick on the bound target.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareClickListener extends DebouncingOnClickListener {
    public static JoinPoint.StaticPart doClickStaticPart = null;

    public final PostInfoView_ViewBinding binding;
    public final PostInfoView target;

    static {
        // Must run before any doClick, because makeJP reads doClickStaticPart.
        initStaticPart();
    }

    public ShareClickListener(PostInfoView_ViewBinding binding, PostInfoView target) {
        this.binding = binding;
        this.target = target;
    }

    public static void initStaticPart() {
        Factory factory = new Factory("PostInfoView_ViewBinding.java", ShareClickListener.class);
        doClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.widget.PostInfoView_ViewBinding$2", "android.view.View", "p0", "",
                "void"), 50);
    }

    public static final void doClickBody(ShareClickListener listener, View p0, JoinPoint joinPoint) {
        // The tapped view is not passed on, because shareClick takes no arguments.
        listener.target.shareClick();
    }

    // The click body runs through the aspect's click advice.
    @Override
    public void doClick(View p0) {
        try {
            JoinPoint joinPoint = Factory.makeJP(doClickStaticPart, this, this, p0);
            Aspect aspect = Aspect.aspectOf();
            Object[] state = {this, p0, joinPoint};
            aspect.onClickListener(new ShareClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throws any throwable from the advice unchanged, checked ones included, through the
            // unchecked generic cast in rethrow instead of wrapping it.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
