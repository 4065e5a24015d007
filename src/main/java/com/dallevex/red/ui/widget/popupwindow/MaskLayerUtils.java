/*
 * Sizes a full-width mask view to cover the space between an anchor view's bottom edge and the
 * screen bottom, minus top and bottom margins; three helpers supply those margins and call
 * showMaskLayer.
 */
package com.dallevex.red.ui.widget.popupwindow;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.red.R;
import com.dallevex.red.utils.UiUtil;

public class MaskLayerUtils {

    public static void showGoodsMaskInLibrary(View maskView, View anchorView) {
        Context context = maskView.getContext();

        // In the library, the title bar height is taken off at the top and 500 dp at the bottom,
        // the same bottom margin as the shape variant.
        float titleHeight = context.getResources().getDimension(R.dimen.title_height);
        float bottomHeight = UiUtil.dipToPixels(500f);
        showMaskLayer(maskView, anchorView, (int) titleHeight, (int) bottomHeight);
    }

    public static void showGoodsMaskInShape(View maskView, View anchorView) {
        float bottomHeight = UiUtil.dipToPixels(500f);
        showMaskLayer(maskView, anchorView, 0, (int) bottomHeight);
    }

    public static void showShapeMaskLayer(View maskView, View anchorView, int bottomHeight) {
        showMaskLayer(maskView, anchorView, 0, bottomHeight);
    }

    public static void showMaskLayer(View maskView, View anchorView, int topHeight, int bottomHeight) {
        maskView.setVisibility(View.VISIBLE);
        Context context = anchorView.getContext();

        int screenHeight = UiUtil.getScreenHeightReal();
        Rect rect = new Rect();
        anchorView.getGlobalVisibleRect(rect);

        int bottomNavigationHeight = screenHeight - rect.bottom;
        // Example: screen 2000, anchor bottom 400, top 150, bottom 1000 and status bar 60 give
        // 2000-400-150-1000+60 = 510 pixels; a negative result is not clamped.
        float height = bottomNavigationHeight - topHeight - bottomHeight + UiUtil.getStatusBarHeight(context);
        ViewGroup.LayoutParams params = maskView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) height;

        // 延迟设置蒙层宽高
        maskView.postDelayed(() -> maskView.setLayoutParams(params), 399);
    }
}
