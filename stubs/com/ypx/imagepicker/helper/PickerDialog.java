// Stand-in for ImagePicker (com.ypx.imagepicker), which no registry serves: shows a picker page
// full screen over the calling activity.
package com.ypx.imagepicker.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

public final class PickerDialog {
    private PickerDialog() {
    }

    public static Dialog show(Activity activity, PickerPage page) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(page.root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        return dialog;
    }
}
