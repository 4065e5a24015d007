/*
 * Routes clicks from a share dialog through a statistics step before handing them back to the
 * dialog. onClickDiy builds an AspectJ join point from the shared static signature.
 * performOnClickDiyWithAdvice then logs the view and statistic string and reports them to
 * StatisticsManager. Last, performOnClickDiy calls the dialog's onSelfClick. The static block runs
 * initJoinPoints when the class loads, so the join point field is set before any click.
 */
package com.dallevex.red.ui.widget.dialog;

import android.view.View;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareDialogClickListener extends AspectClickListener {
    /**
     * This is the dialog that receives each click once statistics are reported. The constructor
     * sets it once.
     */
    public final ShareDialog shareDialog;
    public static JoinPoint.StaticPart ON_CLICK_DIY_JOIN_POINT;

    static {
        initJoinPoints();
    }

    // Static join point describing onClickDiy for the statistics aspect
    public static void initJoinPoints() {
        Factory factory = new Factory("ShareDialog.java", ShareDialogClickListener.class);
        ON_CLICK_DIY_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClickDiy",
                        "com.dallevex.red.ui.widget.dialog.ShareDialog$4",
                        "android.view.View:java.lang.String",
                        "view:id",
                        "",
                        "void"),
                234);
    }

    public ShareDialogClickListener(ShareDialog shareDialog, String statisticData) {
        super(statisticData);
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClickDiy(View v, String statisticData) {
        // The argument order here, view then statistic string, is what the advice later reads back
        // as args[0] and args[1].
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_DIY_JOIN_POINT, this, this, v, statisticData);
        AspectStatistics statistics = AspectStatistics.aspectOf();
        // The cast relies on the AspectJ runtime's join point object also implementing
        // ProceedingJoinPoint.
        ProceedingJoinPoint proceedingPoint = (ProceedingJoinPoint) joinPoint;
        performOnClickDiyWithAdvice(this, v, statisticData, joinPoint, statistics, proceedingPoint);
    }

    public static final void performOnClickDiy(ShareDialogClickListener listener,
                                                View v,
                                                String statisticData,
                                                JoinPoint joinPoint) {
        listener.shareDialog.onSelfClick(v);
    }

    // Reports the click to statistics, then runs the original click handling
    public static final void performOnClickDiyWithAdvice(ShareDialogClickListener listener,
                                                          View v,
                                                          String statisticData,
                                                          JoinPoint joinPoint,
                                                          AspectStatistics statistics,
                                                          ProceedingJoinPoint pjp) {
        RedLog.d("onAspectClickListener aspect");
        pjp.getTarget();
        Object[] args = pjp.getArgs();
        // For a call from onClickDiy, args holds v and statisticData, so the report gets the
        // clicked view and the statistic string as postId. When args is null or empty, reporting
        // is skipped but the click still reaches the dialog.
        if (args != null && args.length > 0) {
            View view = (View) args[0];
            String postId = (String) args[1];
            RedLog.d("onClickDiy postId:" + postId);
            StatisticsManager.getInstance().onClickEvent(view, postId);
        }
        // This runs whether or not reporting happened, so the dialog handles the click either way.
        performOnClickDiy(listener, v, statisticData, pjp);
    }

}
