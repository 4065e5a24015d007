/*
 * Detects the soft keyboard opening and closing by watching the window's visible height. The
 * constructor registers a global layout listener on the activity's decor view. On each layout the
 * listener compares the visible frame height with the last recorded one and reports jumps above
 * 200 pixels to the listener as show or hide. removeSoftKeyboardChangeListener unregisters it;
 * until then the view tree keeps calling it.
 */
package com.dallevex.red.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class SoftKeyBoard {
    public View mRootView;
    /**
     * Last visible frame height in pixels; 0 means not yet measured, so the first layout only
     * records a baseline.
     */
    public int mRootViewVisibleHeight;
    public WeakReference<Activity> mRefActivity;
    public OnSoftKeyboardChangeListener mOnSoftKeyboardChangeListener;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    public SoftKeyBoard(Activity activity) {
        mRefActivity = new WeakReference<>(activity);
        mRootView = mRefActivity.get().getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener = () -> {
            Rect r = new Rect();
            //r will be populated with the coordinates of your view that area still visible.
            mRootView.getWindowVisibleDisplayFrame(r);

            int heightDiff = r.height();
            if (mRootViewVisibleHeight == 0) {
                mRootViewVisibleHeight = heightDiff;
                return;
            }

            if (mRootViewVisibleHeight == heightDiff) {
                return;
            }

            // Changes of 200 pixels or less are ignored and leave the baseline unchanged. With a
            // baseline of 1920 and a new height of 1100, onKeyboardShow gets 820 and the baseline
            // becomes 1100. Returning to 1920 then sends onKeyboardHide(820).
            if (mRootViewVisibleHeight - heightDiff > 200) {
                if (mOnSoftKeyboardChangeListener != null) {
                    mOnSoftKeyboardChangeListener.onKeyboardShow(mRootViewVisibleHeight - heightDiff);
                }
                mRootViewVisibleHeight = heightDiff;
                return;
            }

            if (heightDiff - mRootViewVisibleHeight > 200) {
                if (mOnSoftKeyboardChangeListener != null) {
                    mOnSoftKeyboardChangeListener.onKeyboardHide(heightDiff - mRootViewVisibleHeight);
                }
                mRootViewVisibleHeight = heightDiff;
            }
        });
    }


    /**
     * Clears the weak activity reference and removes the layout listener added in the constructor
     * from the view tree.
     */
    public void removeSoftKeyboardChangeListener() {
        mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        if (mRefActivity != null && mRefActivity.get() != null) {
            mRefActivity.clear();
        }
    }


    public void setOnSoftKeyboardChangeListener(
            OnSoftKeyboardChangeListener softKeyboardChangeListener) {
        this.mOnSoftKeyboardChangeListener = softKeyboardChangeListener;
    }

    public interface OnSoftKeyboardChangeListener {
        void onKeyboardShow(int softkeyboardHeight);

        void onKeyboardHide(int softkeyboardHeight);
    }

}
