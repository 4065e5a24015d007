/*
 * Binds the views of a CapturePhotoFragment from an inflated layout and releases them again. The
 * constructor looks up each required view by id, stores it in the fragment's fields, and gives the
 * take-photos button a debouncing click listener. unbind reverses all of this, so it may run once
 * per binding; a second call throws IllegalStateException.
 */
package com.dallevex.red.ui.picker;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.CaptureTopView;
import com.otaliastudios.cameraview.CameraView;

import butterknife.internal.Utils;

public class CapturePhotoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes it the marker that this binding has already been cleared.
     */
    public CapturePhotoFragment target;

    /**
     * Kept here so unbind can still detach the click listener after the fragment's own field is
     * cleared.
     */
    public View takePhotosView;

    @UiThread
    public CapturePhotoFragment_ViewBinding(final CapturePhotoFragment target, View source) {
        this.target = target;

        View view;
        target.mCaptureTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mCaptureTopView'", CaptureTopView.class);
        target.mCameraLayout = Utils.findRequiredViewAsType(source, R.id.camera_layout, "field 'mCameraLayout'", FrameLayout.class);
        target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCameraView'", CameraView.class);
        // One lookup serves both the typed button field and the click listener, so the view is
        // found once and then cast.
        view = Utils.findRequiredView(source, R.id.take_photos, "field 'mTakePhotosBtn' and method 'takePhotos'");
        target.mTakePhotosBtn = Utils.castView(view, R.id.take_photos, "field 'mTakePhotosBtn'", AppCompatImageButton.class);
        takePhotosView = view;
        // Clicks pass through TakePhotosClickListener and, if the click aspect proceeds, end in
        // target.takePhotos().
        view.setOnClickListener(new TakePhotosClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.camera_top_shade, "field 'mTopShadeView'");
        target.mTopShadeView = view;

        view = Utils.findRequiredView(source, R.id.camera_bottom_shade, "field 'mBottomShadeView'");
        target.mBottomShadeView = view;
    }

    @Override
    @CallSuper
    public void unbind() {
        CapturePhotoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind fail at the null check
        // above.
        this.target = null;
        target.mCaptureTopView = null;
        target.mCameraLayout = null;
        target.mCameraView = null;
        target.mTakePhotosBtn = null;
        target.mTopShadeView = null;
        target.mBottomShadeView = null;

        // Removing the listener drops its references to this binding and to the fragment.
        takePhotosView.setOnClickListener(null);
        takePhotosView = null;
    }
}
