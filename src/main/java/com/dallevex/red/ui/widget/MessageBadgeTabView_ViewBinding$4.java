/*
 * Routes each debounced click on the notify tab layout through a statistics step, then forwards it
 * to MessageBadgeTabView.OnClick. doClick builds a join point from doClickJoinPoint, which the
 * static initializer fills once per class. doClickWithAdvice decides whether to report through
 * StatisticsManager, and on every path it ends in doClickBody. Because the static part is shared,
 * it must exist before the first click, and class loading guarantees that.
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

public class MessageBadgeTabView_ViewBinding$4 extends DebouncingOnClickListener {
    /**
     * Join point static part for doClick. It is null until initJoinPoint runs.
     */
    public static JoinPoint.StaticPart doClickJoinPoint = null;
    public final MessageBadgeTabView_ViewBinding binding;
    /**
     * View whose OnClick handles the click.
     */
    public final MessageBadgeTabView target;

    public MessageBadgeTabView_ViewBinding$4(MessageBadgeTabView_ViewBinding binding, MessageBadgeTabView messageBadgeTabView) {
        this.binding = binding;
        this.target = messageBadgeTabView;
    }

    /**
     * Builds the join point with the clicked view as its only argument, so doClickWithAdvice sees
     * it as args[0].
     */
    @Override
    public void doClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(doClickJoinPoint, this, this, view);
        doClickWithAdvice(this, view, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        // Sets doClickJoinPoint at class load, ahead of any click.
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("MessageBadgeTabView_ViewBinding.java", MessageBadgeTabView_ViewBinding$4.class);
        // The arguments are modifiers, name, declaring type, parameter type and name, exceptions
        // (empty) and return type. The trailing int is the recorded source line.
        doClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.widget.MessageBadgeTabView_ViewBinding$4", "android.view.View", "p0", "", "void"), 69);
    }

    public static final void doClickBody(MessageBadgeTabView_ViewBinding$4 listener, View view, JoinPoint joinPoint) {
        // Passes the click on to the target's OnClick.
        listener.target.OnClick(view);
    }

    // Reports the click to statistics unless it came from AspectClickListener, then runs the click
    public static final void doClickWithAdvice(MessageBadgeTabView_ViewBinding$4 listener, View view, JoinPoint joinPoint,
            AspectStatistics statistics, ProceedingJoinPoint proceedingJoinPoint) {
        RedLog.d("onClickListener 666");
        Object[] args = proceedingJoinPoint.getArgs();
        // No View in args[0] means no report, but the click still runs at the end.
        if (args != null && args.length > 0 && args[0] instanceof View) {
            View clickedView = (View) args[0];
            proceedingJoinPoint.getTarget();
            String className = RedLog.getClassName();
            // If RedLog returns AspectClickListener's simple name, the click is forwarded
            // unreported and the method returns. Any other name, or null, is reported.
            if (className != null && className.equals(AspectClickListener.class.getSimpleName())) {
                RedLog.d("\u8fd9\u91cc\u4e0d\u5904\u7406\u81ea\u5b9a\u4e49Click\u4e8b\u4ef6");
                doClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            // Reports the view first, then falls through to the forward.
            StatisticsManager.getInstance().onClickEvent(clickedView);
        }
        doClickBody(listener, view, proceedingJoinPoint);
    }
}
