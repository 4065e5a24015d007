/*
 * Gives a click listener that only records statistics. Each click builds a JoinPoint from
 * ajc$tjp_0 and goes through onClick_aroundBody1$advice, which can report the view to
 * StatisticsManager. The body it then proceeds to, onClick_aroundBody0, is empty, so nothing else
 * happens on a click. ajc$preClinit runs from the static initializer and sets ajc$tjp_0 when the
 * class loads.
 */
package com.dallevex.red.data.statistics.listener;

import android.view.View;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AspectEmptyClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * ajc$preClinit 方法执行时间顺序系统是排在最前面的
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("AspectEmptyClickListener.java", AspectEmptyClickListener.class);
        // Static part for public void onClick(View v), with 9 as the recorded source line.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dallevex.red.data.statistics.listener.AspectEmptyClickListener", "android.view.View", "v", "", "void"), 9);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        // The advice returns void, so the click is finished as soon as the advice returns.
        onClick_aroundBody1$advice(this, v, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 切面逻辑：先上报点击统计，再执行原 onClick 逻辑
    public static final void onClick_aroundBody1$advice(AspectEmptyClickListener aspectClickListener, View v, JoinPoint joinPoint, AspectStatistics statistics, ProceedingJoinPoint proceedingJoinPoint) {
        RedLog.d("onClickListener 666");

        Object[] args = proceedingJoinPoint.getArgs();

        // If args is empty or its first entry is not a View, the click goes unreported, but the
        // empty body is still called.
        if (null != args && args.length > 0) {
            if (args[0] instanceof View) {
                View nowView = (View) args[0];
                Object object = proceedingJoinPoint.getTarget();
                String className = RedLog.getClassName();
                // On a name match the statistic is skipped; because the body is empty, such a
                // click then has no effect at all.
                if (null != className && className.equals(AspectClickListener.class.getSimpleName())) {
                    // 这里不处理自定义Click事件
                    RedLog.d("这里不处理自定义Click事件");
                    onClick_aroundBody0(aspectClickListener, v, proceedingJoinPoint);// 必须手动调用
                    return;
                }
                StatisticsManager.getInstance().onClickEvent(nowView);
            }
        }

        onClick_aroundBody0(aspectClickListener, v, proceedingJoinPoint);
    }

    /**
     * Takes the same parameters as the bodies of the other listeners, so the advice calls it in
     * the same way.
     */
    public static final void onClick_aroundBody0(AspectEmptyClickListener myClickListener, View view, JoinPoint joinPoint) {
    }
}
