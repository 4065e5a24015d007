/*
 * The camera screen's top bar, with exit, flash, aspect-ratio and camera-switch icons.
 * toggleRatioMode picks a white or black icon set for the chosen ratio, and setIcon stores and
 * applies it. The flash and ratio toggles later reuse those stored resource ids. Clicks go to a
 * weakly held listener, except exit, which finishes the hosting activity.
 */
package com.dallevex.red.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.otaliastudios.cameraview.controls.Flash;

import java.lang.ref.WeakReference;

public class CaptureTopView extends RelativeLayout {

    @BindView(R.id.iv_camera_switch)
    public AppCompatImageView mCameraSwitchIv;
    @BindView(R.id.iv_camera_flash)
    public AppCompatImageView mCameraFlashIv;
    @BindView(R.id.iv_camera_ratio)
    public AppCompatImageView mCameraRatioIv;
    @BindView(R.id.iv_image_picker_exit)
    public AppCompatImageView mExitBtn;


    public String mCurrentRatioType = "4:3";
    public WeakReference<OnTopViewClickListener> mWeakReferenceListener;

    /**
     * setIcon fills these ids; only the flash pair has defaults, the white icons.
     */
    public int mCameraExitRes;
    public int mCameraRatio43Res;
    public int mCameraRatio11Res;
    public int mCameraFlashOnRes = R.drawable.ic_camera_white_flash_on;
    public int mCameraFlashOffRes = R.drawable.ic_camera_white_flash_off;
    public int mCameraSwitchRes;
    /**
     * Null until toggleFlashStatus first runs.
     */
    public Flash mFlashStatus;

    public CaptureTopView(Context context) {
        super(context);
        inflate(context, R.layout.view_capture_top, this);
    }

    public CaptureTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_capture_top, this);
    }

    public CaptureTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_capture_top, this);
    }

    public CaptureTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_capture_top, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @BindView fields and wires the @OnClick methods; the icon setters need this
        // done first.
        ButterKnife.bind(this);
    }

    /**
     * Any ratioType other than exactly "4:3" gets the 1:1 icon, and a null throws. Here
     * Flash.ON and Flash.TORCH pick the on icon, and a null mFlashStatus shows off.
     */
    private void setIcon(String ratioType, int exitRes, int ratio43Res, int ratio11Res, int flashOnRes, int flashOffRes, int switchRes) {
        mCameraExitRes = exitRes;
        mCameraRatio43Res = ratio43Res;
        mCameraRatio11Res = ratio11Res;
        mCameraFlashOnRes = flashOnRes;
        mCameraFlashOffRes = flashOffRes;
        mCameraSwitchRes = switchRes;
        mExitBtn.setImageResource(mCameraExitRes);
        if (ratioType.equals("4:3")) {
            mCameraRatioIv.setImageResource(mCameraRatio43Res);
        } else {
            mCameraRatioIv.setImageResource(mCameraRatio11Res);
        }
        mCameraFlashIv.setImageResource(mFlashStatus == Flash.ON || mFlashStatus == Flash.TORCH ? mCameraFlashOnRes : mCameraFlashOffRes);
        mCameraSwitchIv.setImageResource(mCameraSwitchRes);
    }

    public void setOnTopViewClickListener(OnTopViewClickListener topViewClickListener) {
        // Held weakly, so the bar never keeps the listener alive, and callers must keep their own
        // strong reference for clicks to keep arriving.
        mWeakReferenceListener = new WeakReference<>(topViewClickListener);
    }

    public void removeTopViewClickListener() {
        if (mWeakReferenceListener != null) {
            // Clearing the reference rather than the field makes later clicks find get() null and
            // do nothing.
            mWeakReferenceListener.clear();
        }
    }

    public void toggleRatioMode(String ratioType) {
        mCurrentRatioType = ratioType;
        // Exactly "4:3" selects the white set. Any other string, such as "1:1", selects the black
        // set and reaches setIcon, which shows the 1:1 icon.
        if (ratioType.equals("4:3")) {

            setIcon(ratioType, R.drawable.ic_camera_white_exit, R.drawable.ic_camera_white_ratio_4_3, R.drawable.ic_camera_white_ratio_1_1, R.drawable.ic_camera_white_flash_on, R.drawable.ic_camera_white_flash_off, R.drawable.ic_camera_white_switch);
        } else {
            setIcon(ratioType, R.drawable.ic_camera_black_exit, R.drawable.ic_camera_black_ratio_4_3, R.drawable.ic_camera_black_ratio_1_1, R.drawable.ic_camera_black_flash_on, R.drawable.ic_camera_black_flash_off, R.drawable.ic_camera_black_switch);
        }
    }

    public void toggleResolutionRatioIcon(String ratioType) {
        // Only "1:1" shows the 1:1 icon; any other value, such as "16:9", shows the 4:3 icon, the
        // opposite default from setIcon.
        if (ratioType.equals("1:1")) {
            mCameraRatioIv.setImageResource(mCameraRatio11Res);
        } else {
            mCameraRatioIv.setImageResource(mCameraRatio43Res);
        }
    }

    public void toggleFlashStatus(Flash flash) {
        mFlashStatus = flash;
        // Unlike setIcon, a null flash throws here because equals is called on it.
        if (flash.equals(Flash.ON) || flash.equals(Flash.TORCH)) {
            mCameraFlashIv.setImageResource(mCameraFlashOnRes);
        } else {
            mCameraFlashIv.setImageResource(mCameraFlashOffRes);
        }
    }

    @OnClick(R.id.iv_camera_ratio)
    public void switchRatio() {
        // Does nothing when no listener was set or it has been cleared or collected; the other two
        // click methods follow the same rule.
        if (mWeakReferenceListener != null && mWeakReferenceListener.get() != null) {
            mWeakReferenceListener.get().onSwitchRatio();
        }
    }

    @OnClick(R.id.iv_camera_flash)
    public void switchFlash() {
        if (mWeakReferenceListener != null && mWeakReferenceListener.get() != null) {
            mWeakReferenceListener.get().OnSwitchFlash();
        }
    }

    @OnClick(R.id.iv_camera_switch)
    public void switchCamera() {
        if (mWeakReferenceListener != null && mWeakReferenceListener.get() != null) {
            mWeakReferenceListener.get().OnSwitchCamera();
        }
    }

    @OnClick(R.id.iv_image_picker_exit)
    public void exit() {
        ((Activity) getContext()).finish();
    }


    /**
     * Callbacks for the three icon clicks. The bar changes no icons on a click itself, so they
     * update only when the listener calls toggleRatioMode, toggleResolutionRatioIcon or
     * toggleFlashStatus.
     */
    public interface OnTopViewClickListener {
        void onSwitchRatio();

        void OnSwitchFlash();

        void OnSwitchCamera();
    }

}
