/*
 * Holds a phone-state permission flag that starts true and changes only through its setter, checks
 * runtime permissions, and shows the phone-state-denied toast.
 */
package com.dallevex.red.utils;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.dallevex.red.RedApplication;
import com.dallevex.red.sdk.RedLog;

public class PermissionUtils {

    public static boolean hasPhoneStatePermission = true;

    public static void setHasPhoneStatePermission(boolean permission) {
        hasPhoneStatePermission = permission;
    }

    public static boolean getPhoneStatePermission() {
        return hasPhoneStatePermission;
    }

    public static boolean isAppliedPermission(String permission){
        RedApplication app = RedApplication.getRedApplication();
        // Below API 23 permissions are granted at install, so the runtime check runs only on 23
        // and later.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(app, permission)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }


    public static void showPhoneStateDeniedToast() {
        ToastUtils.showToast("手机状态权限已拒绝，无法正常使用QQ和微博快捷登录，请到系统设置应用权限管理内打开");
        RedLog.e("手机状态权限已拒绝");
    }



}
