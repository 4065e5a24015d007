/*
 * Makes a dialog take on the system UI visibility flags of its activity, and keeps the dialog
 * window unfocusable until the dialog is shown, when focusability is restored.
 */
package com.dallevex.mtp.upgrade.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogUtils {
    /**
     * Only an Activity context is used; a null or any other kind of context makes this a no-op.
     */
    public static void applySystemVisibility(@Nullable Dialog dialog, @Nullable Context context) {
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        applySystemVisibility(dialog, (Activity) context);
    }

    public static void applySystemVisibility(@Nullable Dialog dialog, @NonNull Activity activity) {
        if (dialog == null) {
            return;
        }

        Window dialogWindow = dialog.getWindow();
        Window activityWindow = activity.getWindow();
        if (dialogWindow == null || activityWindow == null) {
            return;
        }
        final View dialogDecor = dialogWindow.getDecorView();
        View activityDecorView = activityWindow.getDecorView();

        if (dialogDecor == null || activityDecorView == null) {
            return;
        }

        // 显示前不可获取焦点，显示后恢复
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialogDecor.setSystemUiVisibility(activityDecorView.getSystemUiVisibility());
        // Must run before show(). This replaces any OnShowListener already set on the dialog, and
        // only this callback clears the not-focusable flag.
        dialog.setOnShowListener(new Dialog.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        });

    }
}
