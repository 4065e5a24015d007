// Stand-in for ImagePicker (com.ypx.imagepicker), which no registry serves: how the app loads
// images into the crop picker.
package com.ypx.imagepicker.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.ypx.imagepicker.bean.ImageItem;

public interface ICropPickerBindPresenter {
    void displayListImage(ImageView imageView, ImageItem item, int size);

    void displayCropImage(ImageView imageView, ImageItem item);

    void tip(Context context, String msg);
}
