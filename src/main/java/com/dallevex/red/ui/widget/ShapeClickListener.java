/*
 * Handles a tap on one shape span in the shapes text. onClick builds a join point from the static
 * part that the static initializer prepares once. It then calls onClickAdvice directly with the
 * aspect instance. The advice reports the click, with its parameter string, to StatisticsManager
 * and then runs onClickBody, which starts ShapeRelateActivity for the stored shape.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.view.View;

import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.aop.statistics.listener.AspectTextClickListener;
import com.dallevex.red.data.model.PostShape;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.home.shapes.ShapeRelateActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the related-shape page for a clicked shape and reports the click to statistics.
 */
public class ShapeClickListener extends AspectTextClickListener {
    public static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Provides the context for starting the shape page.
     */
    public final PostInfoView postInfoView;
    /**
     * Supplies the id and name passed to ShapeRelateActivity.start.
     */
    public final PostShape shape;

    static {
        initStaticPart();
    }

    public ShapeClickListener(PostInfoView postInfoView, View textView, Context context, String param, PostShape shape) {
        // param is the statistics string built with map2String in
        // PostInfoView.setShapeClickListener.
        super(textView, context, param);
        this.postInfoView = postInfoView;
        this.shape = shape;
    }

    public static void initStaticPart() {
        Factory factory = new Factory("PostInfoView.java", ShapeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dallevex.red.ui.widget.PostInfoView$1",
                "android.view.View:android.content.Context:java.lang.String", "view:context:text", "", "void"), 178);
    }

    public static final void onClickBody(ShapeClickListener listener, View widget, Context context, String param,
            JoinPoint joinPoint) {
        RedLog.d("AspectTextClickListener postInfoView" );
        ShapeRelateActivity.start(listener.postInfoView.getContext(), listener.shape.getId(), listener.shape.getName());
    }

    // Reports the clicked view with its parameters, then runs the click body.
    public static final void onClickAdvice(ShapeClickListener listener, View widget, Context context, String param,
            JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        RedLog.d("AspectTextClickListener page 666\uff1a");
        Object[] args = proceedingJoinPoint.getArgs();
        // Arguments follow onClick's order: widget, context, param. Index 2 is therefore the
        // parameter string; if the first argument is not a View, the report is skipped.
        if (args != null && args.length > 0 && args[0] instanceof View) {
            View clickedView = (View) args[0];
            String clickParam = (String) args[2];
            StatisticsManager.getInstance().onClickEvent(clickedView, clickParam);
        }
        // The body runs whether or not the click was reported.
        onClickBody(listener, widget, context, param, proceedingJoinPoint);
    }

    @Override
    public void onClick(View widget, Context context, final String param) {
        // The same object is used both as JoinPoint and, cast, as ProceedingJoinPoint. It must implement both or the
        // cast throws ClassCastException.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, new Object[]{widget, context, param});
        onClickAdvice(this, widget, context, param, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
