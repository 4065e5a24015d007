/*
 * Click listener that BrandWallView_ViewBinding sets on the brand wall's "more" view.
 * DebouncingOnClickListener calls doClick, which wraps the click in a join point and a
 * BrandWallViewBindingClickClosure for Aspect's click advice. When that closure runs, doClickBody
 * calls moreClick on the target view.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.aop.Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BrandWallViewBindingClickListener extends DebouncingOnClickListener {
    /**
     * The view whose moreClick runs; binding is stored but not read in this class.
     */
    public final BrandWallView target;
    public final BrandWallView_ViewBinding binding;

    public BrandWallViewBindingClickListener(BrandWallView_ViewBinding binding, BrandWallView target) {
        this.binding = binding;
        this.target = target;
    }

    public static JoinPoint.StaticPart doClickStaticPart;

    // 点击先交给 Aspect 切面处理，再由闭包执行 doClickBody
    @Override
    public void doClick(View p0) {
        try {
            JoinPoint joinPoint = Factory.makeJP(doClickStaticPart, this, this, p0);
            Aspect.aspectOf()
                    .onClickListener(new BrandWallViewBindingClickClosure(
                            new Object[]{this, p0, joinPoint}
                    ).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void doClickBody(BrandWallViewBindingClickListener listener, View p0, JoinPoint joinPoint) {
        // The clicked view and the join point are ignored; only the target is used.
        listener.target.moreClick();
    }

    // 原样抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("BrandWallView_ViewBinding.java", BrandWallViewBindingClickListener.class);
        doClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.widget.BrandWallView_ViewBinding$1", "android.view.View", "p0", "", "void"), 38);
    }
}
