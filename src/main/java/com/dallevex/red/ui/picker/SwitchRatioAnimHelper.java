/*
 * Animates the camera preview between two framings over 300 ms. The preview container's top margin
 * and the heights of a top and a bottom shade view are each driven by their own ValueAnimator, and
 * switchCameraPreviewAnim starts all three back to back. When is11To34 is true every value runs
 * from its computed size down to 0; when it is false it runs from 0 up to it. The three animations
 * share no object and stay in step only because they start together with equal durations.
 */
package com.dallevex.red.ui.picker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.UiUtil;

public class SwitchRatioAnimHelper {


    public static void switchCameraPreviewAnim(FrameLayout cameraLayout,
                                               View topShadeView,
                                               View bottomShadeView,
                                               boolean is11To34) {

        Context context = RedApplication.getRedApplication().getApplicationContext();
        int screenWidth = UiUtil.getScreenWidth(RedApplication.getRedApplication());
        // This is the space left on each side when a square of screen width sits in the camera
        // height. For example, camera height 1440 and width 1080 give (1440-1080)/2 = 180, so 180
        // + 1080 + 180 rebuilds the height. An odd difference loses one pixel to integer division.
        int distanceTopBottom = (UiUtil.getCameraHeight() - screenWidth) / 2;
        int distance = (int) context.getResources().getDimension(R.dimen.camera_top_view_height) +
                UiUtil.getStatusBarHeight(context);
        // This is how far the preview moves: with a 150 px top bar and a 75 px status bar,
        // distance is 225 and the margin is 225 - 180 = 45. It turns negative when the bar area is
        // smaller than distanceTopBottom.
        int cameraMarginTop = distance - distanceTopBottom;

        RedLog.d("TopViewHeight + statusBarHeight distance:" + distance);
        RedLog.d("CameraHeight() - screenWidth:" + (UiUtil.getCameraHeight() - screenWidth));

        cameraMarginTopAnim(cameraLayout, is11To34, cameraMarginTop);
        // distance - cameraMarginTop always equals distanceTopBottom, so both shades animate to the
        // same height.
        topShadeViewScaleAnim(topShadeView, is11To34, distance - cameraMarginTop);
        bottomShadeViewScaleAnim(bottomShadeView, is11To34, distanceTopBottom);
    }

    public static void cameraMarginTopAnim(FrameLayout cameraLayout, boolean is11To34, int distance) {
        ValueAnimator animator;
        // The animation starts from a fixed end point rather than the margin the view has now, so
        // a view not already at that value jumps on the first frame.
        if (is11To34) {
            animator = ValueAnimator.ofInt(distance, 0);
        } else {
            animator = ValueAnimator.ofInt(0, distance);
        }
        animator.addUpdateListener(animation -> {
            int animatedValue = (int) animation.getAnimatedValue();
            // The cast requires cameraLayout to sit directly in a ConstraintLayout, and setting
            // the params again on each frame is what requests the new layout.
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) cameraLayout.getLayoutParams();
            layoutParams.topMargin = animatedValue;
            cameraLayout.setLayoutParams(layoutParams);
            RedLog.d("mCameraLayout marginTop distance：" + animatedValue);
        });
        animator.setTarget(cameraLayout);
        animator.setDuration(300);
        animator.start();
    }

    public static void topShadeViewScaleAnim(View topShadeView, boolean is11To34, int distance) {
        ValueAnimator animator;
        if (is11To34) {
            animator = ValueAnimator.ofInt(distance, 0);
        } else {
            animator = ValueAnimator.ofInt(0, distance);
        }
        animator.addUpdateListener(animation -> {
            int animatedValue = (int) animation.getAnimatedValue();
            // Visibility is forced on every frame, so a shade hidden beforehand shows from the
            // first frame and stays visible after shrinking to height 0.
            topShadeView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = topShadeView.getLayoutParams();
            layoutParams.height = animatedValue;
            topShadeView.setLayoutParams(layoutParams);
            RedLog.d("mTopShadeView onAnimationUpdate height：" + animatedValue);
        });
        animator.setTarget(topShadeView);
        animator.setDuration(300);
        animator.start();
    }

    public static void bottomShadeViewScaleAnim(View bottomShadeView, boolean is11To34, int distance) {
        ValueAnimator animator;
        if (is11To34) {
            animator = ValueAnimator.ofInt(distance, 0);
        } else {
            animator = ValueAnimator.ofInt(0, distance);
        }

        animator.addUpdateListener(animation -> {
            int animatedValue = (int) animation.getAnimatedValue();
            bottomShadeView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = bottomShadeView.getLayoutParams();
            layoutParams.height = animatedValue;
            bottomShadeView.setLayoutParams(layoutParams);
            RedLog.d("mBottomShadeView onAnimationUpdate height：" + animatedValue);
        });
        animator.setTarget(bottomShadeView);
        animator.setDuration(300);
        animator.start();

    }

}
