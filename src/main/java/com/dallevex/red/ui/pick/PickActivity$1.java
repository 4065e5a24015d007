/*
 * Permission callback tied to an activity and an optional action: a denial shows a short failure
 * toast and finishes the activity, and a grant runs the action if one was given.
 */
package com.dallevex.red.ui.pick;

import android.widget.Toast;

import com.dallevex.red.R;
import com.jy.base.ui.BaseView;

import java.util.List;

class PickActivity$1 implements BaseView.PermissionCallback {
    final PickActivity activity;
    final Runnable runnable;

    PickActivity$1(final PickActivity activity, final Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {
        Toast.makeText(activity, R.string.permission_failed, Toast.LENGTH_SHORT)
                .show();
        activity.finish();
    }

    @Override
    public void onGranted() {
        // A null runnable means nothing more has to happen once the permission is granted.
        if (runnable != null) {
            runnable.run();
        }
    }
}
