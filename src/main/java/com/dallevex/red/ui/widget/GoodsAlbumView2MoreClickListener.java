/*
 * Handles taps on GoodsAlbumView2's "more" link; GoodsAlbumView2_ViewBinding installs it.
 * ButterKnife's debouncing base hands each accepted tap to doClick. doClick does not call
 * moreClick itself. It packs this listener, the view and a join point into a
 * GoodsAlbumView2MoreClickClosure and passes that to Aspect.onClickListener. If that advice runs
 * the closure, doClickBody calls target.moreClick().
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GoodsAlbumView2MoreClickListener extends DebouncingOnClickListener{
    public static JoinPoint.StaticPart doClickStaticPart = null;

    public final GoodsAlbumView2_ViewBinding binding;

    public final GoodsAlbumView2 target;

    static {
        initStaticParts();
    }

    public GoodsAlbumView2MoreClickListener(GoodsAlbumView2_ViewBinding binding, GoodsAlbumView2 target) {
        this.binding = binding;
        this.target = target;
    }

    // Join point metadata used when routing doClick through the aspect
    public static void initStaticParts() {
        // The join point is described under the binding's file and class names given here, not
        // this listener's name, so those names are what the aspect sees.
        Factory factory = new Factory("GoodsAlbumView2_ViewBinding.java", GoodsAlbumView2MoreClickListener.class);
        doClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.widget.GoodsAlbumView2_ViewBinding$1", "android.view.View", "p0",
                        "", "void"), 37);
    }

    /**
     * Ignores the view and join point and only forwards to the view's moreClick.
     */
    public static final void doClickBody(GoodsAlbumView2MoreClickListener listener, View view, JoinPoint joinPoint) {
        listener.target.moreClick();
    }

    @Override
    public void doClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(doClickStaticPart, this, this, view);
            Aspect aspect = Aspect.aspectOf();
            // This order must match the indexes GoodsAlbumView2MoreClickClosure reads.
            Object[] state = {this, view, joinPoint};
            aspect.onClickListener(new GoodsAlbumView2MoreClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice, checked ones included, reach the caller unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
