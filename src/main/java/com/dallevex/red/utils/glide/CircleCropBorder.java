package com.dallevex.red.utils.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.dallevex.red.utils.SuperTransformationUtils;

import h.f.a.e.b.a.e_2;
import h.f.a.e.d.a.n_2;

/**
 * All cropping is done by SuperTransformationUtils.circleCrop at the requested output size.
 */
public class CircleCropBorder extends n_2 {
    @Override
    public Bitmap transform(@NonNull e_2 pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        return SuperTransformationUtils.circleCrop(pool, toTransform, outWidth,
                outHeight);
    }
}
