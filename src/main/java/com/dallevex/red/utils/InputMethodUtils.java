/*
 * Shows and hides the soft keyboard for a view or an Activity. The static weak reference keeps the
 * last view passed to showInput, so clear can drop it without holding the view alive.
 */
package com.dallevex.red.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

public class InputMethodUtils {
    public static WeakReference<View> mReferView;

    /**
     * v's Context must be an Activity, or the cast fails. Focus is requested at once, and
     * showSoftInput is posted on the view 100 ms later. Nothing happens while the window has no
     * decor view yet.
     */
    public static void showInput(View v) {
        mReferView = new WeakReference<>(v);
        Context context = v.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        Window window = ((Activity) context).getWindow();
        View currentDecorView = window.peekDecorView();
        if (currentDecorView != null && imm != null) {
            mReferView.get().requestFocus();
            mReferView.get().postDelayed(() -> imm.showSoftInput(v, 0), 100);
        }
    }

    /**
     * context must be an Activity; the keyboard is hidden using the window token of its decor
     * view.
     */
    public static void hideInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        Window window = ((Activity) context).getWindow();
        View currentDecorView = window.peekDecorView();
        if (currentDecorView != null && imm != null) {
            imm.hideSoftInputFromWindow(currentDecorView.getWindowToken(), 0);
        }
    }

    public static void clear() {
        if (mReferView != null && mReferView.get() != null) {
            mReferView.clear();
        }
    }
}
