/*
 * Fits a SurfaceView to the video's aspect ratio by scaling the video to the full screen height
 * and splitting the leftover width into equal left and right margins.
 */
package com.dallevex.red.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.red.RedApplication;

public class SurfaceViewUtils {

    public static void resizeSurfaceView(SurfaceView surfaceView, MediaPlayer mediaPlayer) {
        WindowManager wm = (WindowManager) RedApplication.getRedApplication().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        int scaleWidth = metrics.widthPixels;
        int scaleHeight = metrics.heightPixels;
        // On a 2340x1080 screen with a 1280x720 video, 1080 * 1280 / 720 = 1920, so each margin is
        // (2340 - 1920) / 2 = 210. A video height of 0 makes the integer division throw
        // ArithmeticException, so the player must already report its video size.
        int horizontalMargin = (scaleWidth - (scaleHeight * videoWidth / videoHeight)) / 2;   //MediaPlayer的宽高比例
        ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
        surfaceView.setLayoutParams(layoutParams);
    }
}
