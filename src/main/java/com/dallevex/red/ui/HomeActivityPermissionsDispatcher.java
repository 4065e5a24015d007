/*
 * Gates HomeActivity's startPickerActivity behind the external storage write permission. Callers
 * start with startPickerActivityWithPermissionCheck, which either runs the action at once or asks
 * the system using request code 3. The grant results for that code, when passed to
 * onRequestPermissionsResult, choose between running the action, the never-ask handler and the
 * denied handler.
 */
package com.dallevex.red.ui;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class HomeActivityPermissionsDispatcher {

    public static final int REQUEST_STARTPICKERACTIVITY = 3;

    public static final String[] PERMISSION_STARTPICKERACTIVITY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void onRequestPermissionsResult(@NonNull HomeActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTPICKERACTIVITY:
                // Every result must be a grant. After a denial, a false rationale flag leads to
                // the never-ask handler and a true one to the denied handler.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startPickerActivity();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTPICKERACTIVITY)) {
                    target.showNeverAskForPhoneState();
                } else {
                    target.showDeniedForPhoneState();
                }
                break;
            // Other request codes are ignored, so the activity's whole callback can be forwarded
            // here unfiltered.
            default:
                break;
        }
    }

    public static void startPickerActivityWithPermissionCheck(@NonNull HomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTPICKERACTIVITY)) {
            target.startPickerActivity();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTPICKERACTIVITY, REQUEST_STARTPICKERACTIVITY);
        }
    }
}
