/*
 * Wraps a click handler so that each click first passes through statistics advice and then reaches
 * the subclass's onClickDiy with the id given at construction. onClick builds an AspectJ JoinPoint
 * from the static part ajc$tjp_0 and hands it to onClick_aroundBody1$advice. The static
 * initializer fills ajc$tjp_0 through ajc$preClinit. The advice may report the clicked view to
 * StatisticsManager, and each of its paths ends by calling onClick_aroundBody0, which runs
 * onClickDiy.
 */
package com.dallevex.red.data.statistics.listener;

import android.view.View;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击事件经统计切面处理后，交给 onClickDiy 自定义处理
 */
@Deprecated
public abstract class AspectClickListener implements View.OnClickListener {

    /**
     * Passed unchanged as the second argument of onClickDiy on every click; it is public and
     * mutable, so a later assignment changes what the following clicks pass on.
     */
    public String id;

    public AspectClickListener(String id) {
        this.id = id;
    }

    public abstract void onClickDiy(View v, String id);

    @Override
    public void onClick(View v) {
        // The JoinPoint carries this as both the this object and the target, with v as its only
        // argument; the advice reads v back out of getArgs().
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Fills ajc$tjp_0 when the class loads, so the static part exists before the first onClick
        // builds a JoinPoint from it.
        ajc$preClinit();
    }

    /**
     * ajc$preClinit 方法执行时间顺序系统是排在最前面的
     */
    public static void ajc$preClinit() {
        Factory factory
                = new Factory("AspectClickListener.java", AspectClickListener.class);
        // Describes onClick as a method-execution join point: public modifier flag "1", one View
        // parameter named v, void return, and 23 as the recorded source line.
        ajc$tjp_0 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dallevex.red.data.statistics.listener.AspectClickListener",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                23
        );
    }

    public static final void onClick_aroundBody0(AspectClickListener myClickListener, View v, JoinPoint joinPoint) {
        // This is the body the advice proceeds to; it forwards the clicked view and the stored id
        // to the subclass.
        myClickListener.onClickDiy(v, myClickListener.id);
    }

    // 切面逻辑：先上报点击统计，再执行原 onClick 逻辑
    public static final void onClick_aroundBody1$advice(AspectClickListener aspectClickListener, View v, JoinPoint joinPoint, AspectStatistics statistics, ProceedingJoinPoint proceedingJoinPoint) {
        RedLog.d("onClickListener 666");

        Object[] args = proceedingJoinPoint.getArgs();

        // Both the early return below and the fall-through end by calling onClick_aroundBody0, so
        // onClickDiy runs once per click whether or not a statistic is sent.
        if (null != args && args.length > 0) {
            if (args[0] instanceof View) {
                View nowView = (View) args[0];
                Object object = proceedingJoinPoint.getTarget();
                String className = RedLog.getClassName();
                // When RedLog.getClassName() reports AspectClickListener's simple name, the click
                // goes straight to onClickDiy and no statistic is recorded.
                if (null != className && className.equals(AspectClickListener.class.getSimpleName())) {
                    // 这里不处理自定义Click事件
                    RedLog.d("这里不处理自定义Click事件");
                    onClick_aroundBody0(aspectClickListener, v, proceedingJoinPoint);// 必须手动调用
                    return;
                }
                // Reports the view taken from the join point args, which is the same v that was
                // passed to onClick.
                StatisticsManager.getInstance().onClickEvent(nowView);
            }
        }

        onClick_aroundBody0(aspectClickListener, v, proceedingJoinPoint);
    }
}
