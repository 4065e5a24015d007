/*
 * A Glide transformation that center-crops a bitmap to the target size, then paints it through a
 * BitmapShader as a rounded rectangle. The result is drawn into an ARGB_8888 bitmap taken from the
 * pool or newly created. The radius is given in dp and converted to pixels at construction.
 */
package com.dallevex.red.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * This field is static, so each constructor call overwrites it for all instances and the last
     * one built decides the corners drawn by roundCrop(BitmapPool, Bitmap).
     */
    public static float mRadius;

    /**
     * Corner radius in pixels that transform uses for this instance.
     */
    private final float radius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        // Uses the system display density, not the passed context; e.g. 4 dp at density 3.0 gives
        // 12 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
        mRadius = radius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool,
                            @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap, radius);
    }

    public static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        return roundCrop(pool, source, mRadius);
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source, float radius) {
        if (source == null) {
            return null;
        }

        // Reuses a pooled bitmap of the same size when the pool has one; otherwise a new one is
        // created.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP repeats edge pixels, though the rectangle drawn matches the source size exactly;
        // anti-aliasing smooths the curved corners.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    /**
     * Class name plus the rounded pixel radius; e.g. a 12.0 px radius gives the class name
     * followed by 12.
     */
    public String getId() {
        return GlideRoundTransform.class.getName() + Math.round(radius);
    }
}
