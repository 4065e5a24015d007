package com.dallevex.red.utils.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.dallevex.red.utils.SuperTransformationUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * All cropping is done by SuperTransformationUtils.circleCrop at the requested output size.
 */
public class CircleCropBorder extends CircleCrop {
    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        return SuperTransformationUtils.circleCrop(pool, toTransform, outWidth,
                outHeight);
    }
}
