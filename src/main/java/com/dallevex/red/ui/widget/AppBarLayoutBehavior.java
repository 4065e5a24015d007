/*
 * A CoordinatorLayout behavior for AppBarLayout that stops a running fling as soon as a new touch
 * goes down. On ACTION_DOWN, onInterceptTouchEvent fetches the superclass's private scroller by
 * reflection and aborts it if it is an OverScroller. It then hands the event on to the normal
 * interception logic.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    public AppBarLayoutBehavior() {
        super();
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 通过反射获取父类中的 scroller
     */
    private Object getScrollerField() {
        try {
            // Walks exactly three superclass levels up from the runtime class to reach the class
            // that declares the field, so subclassing this behavior would shift that chain.
            Class<?> headerBehavior = getClass().getSuperclass().getSuperclass().getSuperclass();
            Field scroller = headerBehavior.getDeclaredField("scroller");
            scroller.setAccessible(true);
            return scroller.get(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any reflection failure is printed and yields null, which the instanceof check in the
        // caller then skips.
        return null;
    }

    // 按下时停止正在进行的惯性滑动
    @Override
    public boolean onInterceptTouchEvent(
            CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        final int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            Object scroller = getScrollerField();
            if (scroller instanceof OverScroller) {
                ((OverScroller) scroller).abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

}
