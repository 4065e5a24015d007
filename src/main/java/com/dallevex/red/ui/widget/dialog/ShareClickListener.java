/*
 * Handles clicks on the share sheet's buttons by first recording a statistics event and then
 * passing the click on. onClickDiy builds a join point and calls the advice method directly,
 * together with Aspect.aspectOf. The advice logs the click, reports the clicked view and its
 * custom data to StatisticsManager, and then calls onClickDiy_aroundBody0. That method hands the
 * view to ShareDialog.onSelfClick.
 */
package com.dallevex.red.ui.widget.dialog;

import android.view.View;

import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.aop.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description Dialog点击的监听
 */
public class ShareClickListener extends AspectClickListener {
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Receives every click once the statistics report is done.
     */
    public final ShareDialog shareDialog;

    static {
        ajc$preClinit();
    }

    public ShareClickListener(final ShareDialog shareDialog, String postId) {
        // ShareDialog passes in the string it serializes from its source and post id map.
        super(postId);
        this.shareDialog = shareDialog;
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("ShareDialog.java", ShareClickListener.class);
        // Runs from the static initializer, so ajc$tjp_0 is set before onClickDiy can read it.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickDiy", "com.dallevex.red.ui.widget.dialog.ShareDialog$4",
                        "android.view.View:java.lang.String", "view:id", "", "void"), 235);
    }

    public static final void onClickDiy_aroundBody0(ShareClickListener listener, View view, String customData,
            JoinPoint joinPoint) {
        listener.shareDialog.onSelfClick(view);
    }

    /**
     * 点击统计后再执行点击
     */
    public static final void onClickDiy_aroundBody1$advice(ShareClickListener listener, View view, String customData,
            JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        RedLog.d("onAspectClickListener aspect");
        proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();
        // The event uses the view and the string taken from the join point's arguments, which are
        // the same values given to onClickDiy; with no arguments the report is skipped, but the
        // click still goes on.
        if (args != null && args.length > 0) {
            View clickedView = (View) args[0];
            String data = (String) args[1];
            RedLog.d("onClickDiy postId:" + data);
            StatisticsManager.getInstance().onClickEvent(clickedView, data);
        }
        onClickDiy_aroundBody0(listener, view, customData, proceedingJoinPoint);
    }

    @Override
    public void onClickDiy(View view, String customData) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view, customData);
        // The advice is called directly, with the same join point cast to ProceedingJoinPoint,
        // rather than through a closure.
        onClickDiy_aroundBody1$advice(this, view, customData, joinPoint, Aspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }
}
