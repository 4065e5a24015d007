/*
 * Puts the QQ and Weibo binding actions of BindingFragment behind the READ_PHONE_STATE permission.
 * Each WithPermissionCheck method runs its action at once if the permission is already held.
 * Otherwise it has the fragment request the permission under that action's request code. The
 * fragment's permission-result callback must pass its results to onRequestPermissionsResult. That
 * method uses the code to pick which action runs on a grant, or which of the two shared denial
 * handlers runs.
 */
package com.dallevex.red.ui.settings.binding;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

/**
 * 获取手机状态权限
 */
public final class BindingFragmentPermissionsDispatcher {

    /**
     * The two request codes are how a result finds its action again, so they must stay distinct
     * from each other and from any other code routed here.
     */
    public static final int REQUEST_BINDQQREQUEST = 0;
    public static final int REQUEST_BINDWEIBOREQUEST = 1;
    public static final String[] PERMISSION_BINDQQREQUEST = new String[]{"android.permission.READ_PHONE_STATE"};
    public static final String[] PERMISSION_BINDWEIBOREQUEST = new String[]{"android.permission.READ_PHONE_STATE"};

    public static void bindQQRequestWithPermissionCheck(@NonNull BindingFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_BINDQQREQUEST)) {
            target.bindQQRequest();
        } else {
            target.requestPermissions(PERMISSION_BINDQQREQUEST, REQUEST_BINDQQREQUEST);
        }
    }

    public static void bindWeiboRequestWithPermissionCheck(@NonNull BindingFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_BINDWEIBOREQUEST)) {
            target.bindWeiboRequest();
        } else {
            target.requestPermissions(PERMISSION_BINDWEIBOREQUEST, REQUEST_BINDWEIBOREQUEST);
        }
    }

    public static void onRequestPermissionsResult(@NonNull BindingFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_BINDQQREQUEST:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.bindQQRequest();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_BINDQQREQUEST)) {
                    target.showNeverAskForPhoneState();
                } else {
                    target.showDeniedForPhoneState();
                }
                break;
            case REQUEST_BINDWEIBOREQUEST:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.bindWeiboRequest();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_BINDWEIBOREQUEST)) {
                    target.showNeverAskForPhoneState();
                } else {
                    target.showDeniedForPhoneState();
                }
                break;
            // Codes not issued by this class are ignored.
            default:
                break;
        }
    }
}
