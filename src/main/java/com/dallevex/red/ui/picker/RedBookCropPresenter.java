package com.dallevex.red.ui.picker;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.ICropPickerBindPresenter;

/**
 * How the album-and-crop picker of the publish flow shows the device's photos: the grid's
 * thumbnails and the photo being cropped, loaded from their paths, and its tips as toasts.
 */
public class RedBookCropPresenter implements ICropPickerBindPresenter {

    @Override
    public void displayListImage(ImageView imageView, ImageItem item, int size) {
        Glide.with(imageView).load(item.getPath()).override(size, size).centerCrop().into(imageView);
    }

    @Override
    public void displayCropImage(ImageView imageView, ImageItem item) {
        Glide.with(imageView).load(item.getPath()).into(imageView);
    }

    @Override
    public void tip(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
