/*
 * A debounced click listener that, on each click, runs a click-statistics step and then calls the
 * fragment's searchClick. doClick builds a join point from the static part prepared in the static
 * initializer and hands it to the advice method, which may report the clicked view to
 * StatisticsManager before invoking the body method.
 */
package com.dallevex.red.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeFragment_ViewBinding$1 extends DebouncingOnClickListener {
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    public final HomeFragment_ViewBinding binding;

    public final HomeFragment target;

    static {
        // Sets ajc$tjp_0 when the class loads, so it is ready before any instance's doClick builds
        // a join point from it.
        ajc$preClinit();
    }

    public HomeFragment_ViewBinding$1(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.target = fragment;
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("HomeFragment_ViewBinding.java", HomeFragment_ViewBinding$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.home.HomeFragment_ViewBinding$1",
                        "android.view.View", "p0", "", "void"), 33);
    }

    /**
     * The real click action; the view and join point are passed through but not read here.
     */
    public static final void doClick_aroundBody0(HomeFragment_ViewBinding$1 listener, View view, JoinPoint joinPoint) {
        listener.target.searchClick();
    }

    /** Woven click-statistics advice around {@link #doClick(View)}. */
    public static final void doClick_aroundBody1$advice(HomeFragment_ViewBinding$1 listener, View view,
            JoinPoint joinPoint, AspectStatistics statistics, ProceedingJoinPoint proceedingJoinPoint) {
        RedLog.d("onClickListener 666");
        Object[] args = proceedingJoinPoint.getArgs();
        // The click is only recorded when the first join-point argument is a View; otherwise the
        // code falls through to the body call at the end.
        if (args != null && args.length > 0 && args[0] instanceof View) {
            View clickedView = (View) args[0];
            proceedingJoinPoint.getTarget();
            String className = RedLog.getClassName();
            // If RedLog reports AspectClickListener as the class name, recording is skipped, and
            // the early return keeps the body from running twice.
            if (className != null && className.equals(AspectClickListener.class.getSimpleName())) {
                RedLog.d("\u8fd9\u91cc\u4e0d\u5904\u7406\u81ea\u5b9a\u4e49Click\u4e8b\u4ef6");
                doClick_aroundBody0(listener, view, proceedingJoinPoint);
                return;
            }
            StatisticsManager.getInstance().onClickEvent(clickedView);
        }
        doClick_aroundBody0(listener, view, proceedingJoinPoint);
    }

    @Override
    public void doClick(View p0) {
        // This listener is both the this and target object; p0 becomes the only argument that
        // getArgs returns.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, p0);
        doClick_aroundBody1$advice(this, p0, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
