/*
 * Turns touch events into click statistics. Each onTouch builds a JoinPoint from ajc$tjp_0, which
 * ajc$preClinit sets at class load, and passes it to onTouch_aroundBody1$advice. The advice
 * reports the view to StatisticsManager only on ACTION_UP, and only when RedUtils.isDoubleClick()
 * is false. It then calls onTouch_aroundBody0, which always returns false, so this listener never
 * consumes the touch.
 */
package com.dallevex.red.data.statistics.listener;

import android.view.MotionEvent;
import android.view.View;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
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
        Factory factory
                = new Factory("AspectTouchListener.java", AspectTouchListener.class);
        // Static part for public boolean onTouch(View v, MotionEvent event), with 20 as the
        // recorded source line.
        ajc$tjp_0 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onTouch",
                        "com.dallevex.red.data.statistics.listener.AspectTouchListener",
                        "android.view.View:android.view.MotionEvent",
                        "v:event",
                        "",
                        "boolean"),
                20
        );
    }

    /**
     * Returning false means the touch is not consumed here, so the view's own onTouchEvent still
     * runs.
     */
    public static final boolean onTouch_aroundBody0(AspectTouchListener aspectTouchListener, View v, MotionEvent event, JoinPoint joinPoint) {
        RedLog.d("Touch listener execute");
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view, event);
        // The advice returns a boxed Boolean; booleanValue unwraps it to the primitive that
        // onTouch must return.
        return Conversions.booleanValue(onTouch_aroundBody1$advice(this, view, event, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint) joinPoint));
    }

    // 抬起手指时按一次点击上报统计（双击不计）
    public static final Object onTouch_aroundBody1$advice(AspectTouchListener aspectTouchListener, View view, MotionEvent event, JoinPoint joinPoint, AspectStatistics statistics, ProceedingJoinPoint proceedingJoinPoint) {
        Object object = proceedingJoinPoint.getTarget();
        View nowView = null;
        Object args[] = proceedingJoinPoint.getArgs();
        nowView = (View) args[0];
        // Only the finger-up action counts, so a tap made of down, several moves and up is
        // reported once rather than once per event.
        if(((MotionEvent) args[1]).getAction() == MotionEvent.ACTION_UP) {
            // When isDoubleClick() reports true, the statistic is skipped but the body still runs,
            // so the result is still false.
            if(RedUtils.isDoubleClick()) {
                return Conversions.booleanObject(onTouch_aroundBody0(aspectTouchListener, view, event, proceedingJoinPoint));
            }
            int id = nowView.getId();
            StatisticsManager.getInstance().onClickEvent(nowView);
            RedLog.d("Touch Event 模拟点击效果");
        }
        return Conversions.booleanObject(onTouch_aroundBody0(aspectTouchListener, view, event, proceedingJoinPoint));
    }
}
