/*
 * Looks up four required image views under a source view, stores each in a field of CaptureTopView
 * and routes its clicks to switchCamera, switchFlash, switchRatio or exit. The binding keeps the
 * target and each view so that unbind can later clear the target's fields and detach every
 * listener, and it can be unbound only once.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class CaptureTopView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  public CaptureTopView target;

  /**
   * Kept, like the three view fields below, only so unbind can remove the click listener set on
   * it.
   */
  public View cameraSwitchView;

  public View cameraFlashView;

  public View cameraRatioView;

  public View exitView;

  @UiThread
  public CaptureTopView_ViewBinding(CaptureTopView target) {
    // The target itself is the root searched for the child views.
    this(target, target);
  }

  @UiThread
  public CaptureTopView_ViewBinding(final CaptureTopView target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // under source, so binding stops at the first missing view.
    view = Utils.findRequiredView(source, R.id.iv_camera_switch, "field 'mCameraSwitchIv' and method 'switchCamera'");
    target.mCameraSwitchIv = Utils.castView(view, R.id.iv_camera_switch, "field 'mCameraSwitchIv'", AppCompatImageView.class);
    cameraSwitchView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one is handled,
    // so a quick double tap calls switchCamera once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera_flash, "field 'mCameraFlashIv' and method 'switchFlash'");
    target.mCameraFlashIv = Utils.castView(view, R.id.iv_camera_flash, "field 'mCameraFlashIv'", AppCompatImageView.class);
    cameraFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFlash();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera_ratio, "field 'mCameraRatioIv' and method 'switchRatio'");
    target.mCameraRatioIv = Utils.castView(view, R.id.iv_camera_ratio, "field 'mCameraRatioIv'", AppCompatImageView.class);
    cameraRatioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchRatio();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_picker_exit, "field 'mExitBtn' and method 'exit'");
    target.mExitBtn = Utils.castView(view, R.id.iv_image_picker_exit, "field 'mExitBtn'", AppCompatImageView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureTopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails the check above.
    this.target = null;

    target.mCameraSwitchIv = null;
    target.mCameraFlashIv = null;
    target.mCameraRatioIv = null;
    target.mExitBtn = null;

    cameraSwitchView.setOnClickListener(null);
    cameraSwitchView = null;
    cameraFlashView.setOnClickListener(null);
    cameraFlashView = null;
    cameraRatioView.setOnClickListener(null);
    cameraRatioView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
