/*
 * A CircleCrop whose equality, hashing and disk cache key are inherited unchanged, so Glide treats
 * it like a plain CircleCrop for caching.
 */
package com.dallevex.red.utils.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * All cropping is done by TransformationUtils.circleCrop at the requested output size.
 */
public class CircleCropBorder extends CircleCrop {
    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth,
                outHeight);
    }
}
