// Stand-in for a permission-settings helper that the code names under a shortened name
// (g.v.a.g.g_2, taken to be com.yanzhenjie.permission.setting): opens this app's system settings
// page, where the user can grant the permissions the app was refused.
package com.yanzhenjie.permission.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionSetting {
    private final Context mContext;

    public PermissionSetting(Context context) {
        mContext = context;
    }

    public void start(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", mContext.getPackageName(), null));
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
