/*
 * A ViewPager whose swipe paging stays off until setCanScroll(true), with both touch paths gated
 * by the same flag.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义视图展示页面
 */
public class CustomViewPager extends ViewPager {

    // 是否可以进行滑动
    private boolean canScroll = false;
    @SuppressWarnings("unused")
    private boolean scrollLocked = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While scrolling is off the method returns false, so the pager does not consume the
        // gesture. An IllegalArgumentException from the ViewPager handling is printed and also
        // ends in false.
        if (canScroll) {
            try {
                return super.onTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                //抓取此异常，避免客户端崩溃。
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means the pager does not intercept, so touches go on to child views
        // while scrolling is off. The same holds after a caught IllegalArgumentException.
        if (canScroll) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                //抓取此异常，避免客户端崩溃。
                e.printStackTrace();
            }
        }
        return false;
    }
}
