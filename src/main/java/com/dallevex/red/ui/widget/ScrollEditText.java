/*
 * EditText that lets its own text scroll inside a scrolling parent. After inflation it registers
 * itself as its touch listener. While its content can scroll, each touch stops the parent from
 * intercepting, and lifting the finger gives interception back.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 解决ScrollView内EditText滚动问题
 */

public class ScrollEditText extends AppCompatEditText implements View.OnTouchListener {
    public ScrollEditText(Context context) {
        super(context);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only XML inflation calls this, so an instance built in code never gets the listener.
        post(()->{
            setOnTouchListener(this);
        });

    }

    private boolean canVerticalScroll(View view) {
        // True when the view can move up (-1) or down (1); text that fits entirely gives false and
        // leaves the parent free to scroll.
        int offset = view.canScrollVertically(-1) || view.canScrollVertically(1) ? 1 : 0;
        return offset != 0;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (canVerticalScroll(v)) {
            //禁止父类拦截
            v.getParent().requestDisallowInterceptTouchEvent(true);
            //手指抬起时恢复父类拦截
            if (event.getAction()== MotionEvent.ACTION_UP){
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText still handle the event, so cursor placement and its
        // own scrolling keep working.
        return false;
    }


}
