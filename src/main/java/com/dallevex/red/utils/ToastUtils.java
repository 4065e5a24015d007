/*
 * Shows app-wide toasts through one shared Toast. Every overload ends in showToast(String, int),
 * which creates the toast on first use and afterwards only replaces its text, so a new message
 * takes the place of the one already on screen.
 */
package com.dallevex.red.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.dallevex.red.RedApplication;

public class ToastUtils {
    public static Toast mToast;

    public static void showLongToast(int resId) {
        showToast(RedApplication.getRedApplication().getString(resId), Toast.LENGTH_LONG);
    }

    public static void showToast(int resId) {
        showToast(RedApplication.getRedApplication().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg, int length) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The length argument applies only when the toast is first created; later calls keep that
        // first duration.
        if (mToast == null) {
            mToast = Toast.makeText(RedApplication.getRedApplication(), msg, length);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    public static void hidden() {
        if (mToast != null) {
            mToast.cancel();
        }
    }


}
