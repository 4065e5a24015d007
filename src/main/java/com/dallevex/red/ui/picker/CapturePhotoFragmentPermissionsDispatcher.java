/*
 * Makes CapturePhotoFragment.initCamera depend on the camera and external storage permissions,
 * using permissions.dispatcher helpers. initCameraWithPermissionCheck calls initCamera at once if
 * both are held; otherwise it requests them with code 2. The fragment forwards the result here,
 * and initCamera runs only if every grant succeeded; otherwise one of the two denial callbacks
 * runs.
 */
package com.dallevex.red.ui.picker;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

public final class CapturePhotoFragmentPermissionsDispatcher {

    public static final String[] PERMISSION_INITCAMERA = new String[] {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final int REQUEST_INITCAMERA = 2;

    public static void initCameraWithPermissionCheck( @NonNull CapturePhotoFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_INITCAMERA)) {
            target.initCamera();
        } else {
            target.requestPermissions(PERMISSION_INITCAMERA, REQUEST_INITCAMERA);
        }
    }


    public static void onRequestPermissionsResult( @NonNull CapturePhotoFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case REQUEST_INITCAMERA:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.initCamera();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITCAMERA)) {
                target.showNeverAskForPhoneState();
            } else {
                target.showDeniedForPhoneState();
            }
            break;
        // Other request codes are ignored.
        default:
            break;
        }
    }
}
