package com.dallevex.red.ui.picker;

import android.content.Context;

import com.ypx.imagepicker.adapter.multi.WXItemView;

/**
 * The cell of the app's photo picker grid (see SingleImagePickerPresenter's UI config).
 */
public class CustomPickerItem extends WXItemView {

    public CustomPickerItem(Context context) {
        super(context);
    }
}
