/*
 * A ViewPager that can block swipes in either direction and swallows IllegalArgumentException from
 * ViewPager's touch handling. onTouchEvent classifies each move by comparing x with the down
 * position, and forwards the event to ViewPager only when that direction is allowed. A page
 * listener added after inflation disables left swipes on the first page and nudges the pager
 * sideways there through a reflective smoothScrollTo.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.UiUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SundayViewPager extends ViewPager {
    public static final String TAG = "SundayViewPager";
    /**
     * 从左滑到右
     */
    public static final int LEFT_TO_RIGHT = 1;
    /**
     * 从右滑到左
     */
    public static final int RIGHT_TO_LEFT = 2;
    public float mLastX;
    /**
     * Gates LEFT_TO_RIGHT moves; cleared while page 0 is selected.
     */
    public boolean mIsCanGoLeft = true;
    /**
     * Gates RIGHT_TO_LEFT moves; changed only through setCanGoRight.
     */
    public boolean mIsCanGoRight = true;
    /**
     * False between ACTION_DOWN and ACTION_UP; while true, every event goes straight to ViewPager.
     */
    public boolean mIsUp = true;
    public OnPageChangeListener mOnPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            RedLog.d("onPageScrolled");
        }

        @Override
        public void onPageSelected(int position) {
            RedLog.d(TAG, "onPageSelected");
            // Page 0 is the only page that disables left swipes; selecting any other page enables
            // them again.
            if (position == 0) {
                setPaddingRight();
                setCanGoLeft(false);
            } else {
                setCanGoLeft(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            RedLog.d(TAG, "onPageScrollStateChanged");
        }
    };

    public SundayViewPager(@NonNull Context context) {
        super(context);
    }

    public SundayViewPager(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Posted, so the listener is registered only after inflation finishes; page selections
        // before that run do not reach it.
        post(() -> addOnPageChangeListener(mOnPageChangeListener));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            RedLog.d(TAG, "IllegalArgumentException发生了");
        }
        // After a swallowed exception, the event is reported as not intercepted.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int direction = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsUp = false;
                // mLastX is set only here, so each later move is compared with the down position,
                // not with the previous move.
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                mIsUp = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // For a down at x = 300, a move to 250 gives -50 and so RIGHT_TO_LEFT; a move to
                // 300 or beyond gives LEFT_TO_RIGHT.
                if (event.getX() - mLastX < 0) {
                    direction = RIGHT_TO_LEFT;
                } else {
                    direction = LEFT_TO_RIGHT;
                }
                break;
            default:
        }
        if (mIsUp) {
            return superCatchOnTouchEvent(event);
        }
        if (direction == RIGHT_TO_LEFT && mIsCanGoRight) {
            return superCatchOnTouchEvent(event);
        }
        if (direction == LEFT_TO_RIGHT && mIsCanGoLeft) {
            return superCatchOnTouchEvent(event);
        }
        // Moves in a blocked direction are consumed without reaching ViewPager. While the finger
        // is down, ACTION_DOWN and other actions that leave direction at 0 also end here.
        return true;
    }

    private boolean superCatchOnTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            RedLog.d(TAG, "捕获浏览报错4");
        }
        // After a swallowed exception, the event is reported as not handled.
        return false;
    }

    public void setCanGoLeft(boolean canGoLeft) {
        mIsCanGoLeft = canGoLeft;
    }

    public void setCanGoRight(boolean canGoRight) {
        mIsCanGoRight = canGoRight;
    }

    /**
     * 通过反射调用 smoothScrollTo 滚动 50dp
     */
    public void setPaddingRight() {
        post(this::reflectInvokeScrollX);
    }

    @RequiresApi(api = VERSION_CODES.KITKAT)
    private void reflectInvokeScrollX() {
        // Converts 50 dp to pixels and passes it as the x target; the last two arguments are y = 0
        // and a velocity of 0.
        int distance = UiUtil.dipToPixels(50.0F);
        try {
            // getSuperclass() is taken from the runtime class, so this finds ViewPager's method
            // only while the instance is exactly a SundayViewPager. Failures are printed and
            // ignored.
            Method method = this.getClass().getSuperclass()
                    .getDeclaredMethod("smoothScrollTo", int.class, int.class, int.class);
            method.setAccessible(true);
            method.invoke(this, distance, 0, 0);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    static class ScrollOffsetTransformer implements PageTransformer {

        public ScrollOffsetTransformer() {}

        @Override
        public void transformPage(View page, float position) {
            // Shifts each page against its position: a page at 0.5 moves by -100 px and one at -1
            // moves by +200 px.
            float offset = position * -200.0f;
            Log.d(TAG, "transformPage translationX:" + offset);
            page.setTranslationX(offset);
        }
    }
}
