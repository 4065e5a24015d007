/*
 * Click listener for the header's like control: each debounced click goes through an AspectJ
 * around advice that may report it to the statistics manager, and then the header view's likeClick
 * runs. doClick builds a join point from the static part that the class initializer prepared and
 * hands it to the advice. The advice ends by running the body that calls the target on every path,
 * so the like action does not depend on whether statistics were sent. The static part must exist
 * before any click, and the static block sets it up.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LibraryDetailHeaderView_ViewBinding$1 extends DebouncingOnClickListener {
    /**
     * Static join-point description shared by all instances, assigned once during class
     * initialization and read on every doClick.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final LibraryDetailHeaderView_ViewBinding binding;
    /**
     * Header view that receives the click.
     */
    public final LibraryDetailHeaderView target;

    static {
        ajc$preClinit();
    }

    public LibraryDetailHeaderView_ViewBinding$1(LibraryDetailHeaderView_ViewBinding binding,
            LibraryDetailHeaderView view) {
        super();
        this.binding = binding;
        this.target = view;
    }

    // Static join point for the woven doClick execution
    public static void ajc$preClinit() {
        Factory factory = new Factory("LibraryDetailHeaderView_ViewBinding.java",
                LibraryDetailHeaderView_ViewBinding$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.widget.LibraryDetailHeaderView_ViewBinding$1",
                "android.view.View", "p0", "", "void"), 46);
    }

    public static final void doClick_aroundBody0(LibraryDetailHeaderView_ViewBinding$1 listener, View view,
            JoinPoint joinPoint) {
        // Click body: forwards to the header view's likeClick and ignores the view and join point.
        listener.target.likeClick();
    }

    // Reports the click to statistics, then runs the original click handler
    public static final void doClick_aroundBody1$advice(LibraryDetailHeaderView_ViewBinding$1 listener, View view,
            JoinPoint joinPoint, AspectStatistics statistics, ProceedingJoinPoint proceedingJoinPoint) {
        RedLog.d("onClickListener 666");
        Object[] args = proceedingJoinPoint.getArgs();
        // Only a View first argument is reported; without one, no statistics are sent, but the
        // click still reaches the target below.
        if (args != null && args.length > 0 && args[0] instanceof View) {
            View clickedView = (View) args[0];
            proceedingJoinPoint.getTarget();
            String className = RedLog.getClassName();
            // When RedLog reports the calling class as AspectClickListener, statistics are skipped
            // and the click is delivered here; the return stops the target from being called a
            // second time.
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
    public void doClick(View view) {
        // The join point carries this as both caller and target, plus the clicked view as the
        // single argument the advice reads.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        doClick_aroundBody1$advice(this, view, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
