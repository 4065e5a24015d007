/*
 * Shows a square, non-focusable loading indicator centered in the window; showLoading and cancel
 * each check isShowing first, so repeated calls do nothing extra.
 */
package com.dallevex.red.ui.widget.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dallevex.red.R;
import com.dallevex.red.utils.UiUtil;

public class LoadingPopupWindow extends PopupWindow {
    public View mView;

    public LoadingPopupWindow(Context context) {
        mView = LayoutInflater.from(context)
                .inflate(R.layout.view_popupwindow_uploading, null, false);
        setContentView(mView);

        // Not focusable and not outside-touchable, so it takes no key focus and an outside tap
        // does not dismiss it.
        setFocusable(false);
        setOutsideTouchable(false);

        // 100 dp converted to pixels and used for both sides.
        int width = UiUtil.dipToPixels(context, 100f);
        setWidth(width);
        setHeight(width);
    }

    public void showLoading() {
        // If the content view is still attached to a parent while the window is hidden, that
        // parent's views are removed first so the view can be added to the popup again.
        if (!isShowing() && null != getContentView() && null != getContentView().getParent()) {
            ((ViewGroup) getContentView().getParent()).removeAllViews();
        }

        if (!isShowing()) {
            showAtLocation(mView, Gravity.CENTER, 0, 0);
        }
    }

    public void cancel() {
        if (isShowing()) {
            dismiss();
        }
    }
}
