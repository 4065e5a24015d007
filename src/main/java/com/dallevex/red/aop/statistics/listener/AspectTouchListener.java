/*
 * Touch listener that reports a lifted finger as a click for statistics. onTouch builds a join
 * point and calls onTouch_aroundBody1$advice directly with Aspect.aspectOf(). That method reads
 * the view and event back from the join point's arguments and reports the view to
 * StatisticsManager on ACTION_UP. It then runs onTouch_aroundBody0, which only logs and returns
 * false.
 */
package com.dallevex.red.aop.statistics.listener;

import android.view.MotionEvent;
import android.view.View;

import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.RedUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class AspectTouchListener implements View.OnTouchListener {

    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("AspectTouchListener.java", AspectTouchListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onTouch", "com.dallevex.red.aop.statistics.listener.AspectTouchListener",
                        "android.view.View:android.view.MotionEvent", "v:event", "", "boolean"), 20);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v, event);
        // The advice returns a boxed Boolean that is unboxed here. It is always false, so the
        // touch is never consumed and the view's own touch handling still runs.
        return Conversions.booleanValue(onTouch_aroundBody1$advice(this, v, event, joinPoint, Aspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint));
    }

    public static final boolean onTouch_aroundBody0(AspectTouchListener aspectTouchListener, View v, MotionEvent event, JoinPoint joinPoint) {
        RedLog.d("Touch listener execute");
        return false;
    }

    public static final Object onTouch_aroundBody1$advice(AspectTouchListener aspectTouchListener, View v, MotionEvent event, JoinPoint joinPoint, final Aspect aspect, final ProceedingJoinPoint proceedingJoinPoint) {
        proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();
        View view = (View) args[0];
        MotionEvent motionEvent = (MotionEvent) args[1];
        // getAction is compared unmasked, so only a plain ACTION_UP reports; down, move, cancel
        // and other actions fall to default.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                // An ACTION_UP for which RedUtils.isDoubleClick returns true is not reported,
                // though onTouch_aroundBody0 still runs below.
                if (!RedUtils.isDoubleClick()) {
                    view.getId();
                    StatisticsManager.getInstance().onClickEvent(view);
                    RedLog.d("Touch Event 模拟点击效果");
                }
                break;
            default:
                break;
        }
        return Conversions.booleanObject(onTouch_aroundBody0(aspectTouchListener, v, event, proceedingJoinPoint));
    }
}
