/*
 * Gates LoginFragment.requestPermission behind three runtime permissions: phone state, and
 * external storage read and write. requestPermissionWithPermissionCheck calls it at once when all
 * three are held, and otherwise asks the system with request code 4. The permission result must be
 * passed to onRequestPermissionsResult, which calls requestPermission only if every permission was
 * granted.
 */
package com.dallevex.red.ui.login;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

public final class LoginFragmentPermissionsDispatcher {

    public static final String[] PERMISSION_REQUESTPERMISSION = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static final int REQUEST_REQUESTPERMISSION = 4;

    public static void onRequestPermissionsResult(@NonNull LoginFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTPERMISSION:
                // A denial of any permission ends here; no other callback on the fragment is made.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestPermission();
                }
                break;
            default:
                break;
        }
    }

    public static void requestPermissionWithPermissionCheck(@NonNull LoginFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTPERMISSION)) {
            target.requestPermission();
        } else {
            target.requestPermissions(PERMISSION_REQUESTPERMISSION, REQUEST_REQUESTPERMISSION);
        }
    }
}
