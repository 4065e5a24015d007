/*
 * Routes a click through the same statistics advice as AspectClickListener, but the string handed
 * to onClickDiy is fetched from getTransferString at click time rather than fixed at construction.
 * onClick builds a JoinPoint from ajc$tjp_0, which is set when the class loads, and calls
 * onClick_aroundBody1$advice. That advice may send the view to StatisticsManager and then calls
 * onClick_aroundBody0 on every path. onClick_aroundBody0 stores the fetched string in about before
 * passing it on.
 */
package com.dallevex.red.data.statistics.listener;

import android.view.View;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class AspectDynamicListener implements View.OnClickListener {

    /**
     * Overwritten on every click with the result of getTransferString, so it holds the value from
     * the most recent click and is null before the first one.
     */
    public String about;

    /**
     * Called once per click, just before onClickDiy, so a subclass can return a value that changes
     * from one click to the next.
     */
    public abstract String getTransferString();

    public abstract void onClickDiy(View v, String id);

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory
                = new Factory("AspectDynamicListener.java", AspectDynamicListener.class);
        // Static part for the execution of onClick: public, one View parameter v, void return,
        // with 21 as the recorded source line.
        ajc$tjp_0 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dallevex.red.data.statistics.listener.AspectDynamicListener",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                21
        );
    }

    public static final void onClick_aroundBody0(AspectDynamicListener aspectDynamicListener, View v, JoinPoint joinPoint) {
        // The order matters: about is written first, so onClickDiy and anything that reads about
        // during it see the current value.
        aspectDynamicListener.about = aspectDynamicListener.getTransferString();
        aspectDynamicListener.onClickDiy(v, aspectDynamicListener.about);
    }

    // 切面逻辑：先上报点击统计，再执行原 onClick 逻辑
    public static final void onClick_aroundBody1$advice(AspectDynamicListener aspectDynamicListener, View v, JoinPoint joinPoint, AspectStatistics statistics, ProceedingJoinPoint proceedingJoinPoint) {
        RedLog.d("onClickListener 666");

        Object[] args = proceedingJoinPoint.getArgs();

        if (null != args && args.length > 0) {
            if (args[0] instanceof View) {
                View nowView = (View) args[0];
                Object object = proceedingJoinPoint.getTarget();
                String className = RedLog.getClassName();
                // The skip test compares against AspectClickListener's simple name; on a match,
                // onClickDiy runs and no statistic is recorded.
                if (null != className && className.equals(AspectClickListener.class.getSimpleName())) {
                    // 这里不处理自定义Click事件
                    RedLog.d("这里不处理自定义Click事件");
                    onClick_aroundBody0(aspectDynamicListener, v, proceedingJoinPoint);// 必须手动调用
                    return;
                }
                // Reached only when the first arg is a View and the name test did not match.
                StatisticsManager.getInstance().onClickEvent(nowView);
            }
        }

        onClick_aroundBody0(aspectDynamicListener, v, proceedingJoinPoint);
    }
}
