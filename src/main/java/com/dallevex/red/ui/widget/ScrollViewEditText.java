/*
 * An EditText that can scroll its own text inside a scrolling parent. While the text can scroll,
 * each touch asks the parent not to intercept the gesture until the finger lifts.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class ScrollViewEditText extends AppCompatEditText implements View.OnTouchListener {
    public ScrollViewEditText(Context context) {
        super(context);
    }

    public ScrollViewEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // onTouch returns false, so the EditText still handles the touch itself after this
        // listener runs.
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (canVerticalScroll()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Lets the parent intercept again once the gesture ends.
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    private boolean canVerticalScroll() {
        //滚动的距离
        int scrollY = getScrollY();
        //计算控件可以滚动的高度
        int height = getLayout().getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
        // Zero means the text exactly fills the area; shorter text gives a negative height, where
        // only a positive scrollY passes the test below.
        if (height == 0) {
            return false;
        }

        // Example: 1000px of laid-out text in a 400px content area gives a height of 600; at
        // scrollY 0 the test 0 < 599 holds, so the parent is blocked.
        return scrollY > 0 || scrollY < height - 1;
    }
}
