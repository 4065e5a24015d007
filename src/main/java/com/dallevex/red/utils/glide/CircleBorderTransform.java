/*
 * A Glide transformation that crops an image to a circle and strokes a ring of the configured
 * width and colour just inside its edge. equals and updateDiskCacheKey both depend on border width
 * and colour, so transforms with different borders get separate disk cache entries.
 */
package com.dallevex.red.utils.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CircleBorderTransform extends BitmapTransformation {
    public static final String ID = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1";
    public static final int VERSION = 1;
    /**
     * Prefix of the disk cache key, encoded with Glide's key charset.
     */
    public static final byte[] ID_BYTES = ID.getBytes(com.bumptech.glide.load.Key.CHARSET);

    public float mBorderWidth;
    public int mBorderColor;
    public Paint mBorderPaint;

    public CircleBorderTransform(float borderWidth, @ColorInt int borderColor) {
        mBorderWidth = borderWidth;
        mBorderColor = borderColor;
        mBorderPaint = new Paint();
        mBorderPaint.setColor(0xFFFFFF00);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStrokeWidth(borderWidth);
        mBorderPaint.setDither(true);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o instanceof CircleBorderTransform) {
            CircleBorderTransform transform = (CircleBorderTransform) o;
            return transform.mBorderWidth == mBorderWidth
                    && transform.mBorderColor == mBorderColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Crops at the source's own width and height; outWidth and outHeight are not used.
        Bitmap bitmap = TransformationUtils.circleCrop(pool, toTransform, toTransform.getWidth(), toTransform.getHeight());
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        // 设置边框颜色
        paint.setColor(mBorderColor);
        // 设置paint的样式为描边空心
        paint.setStyle(Paint.Style.STROKE);
        // 抗锯齿
        paint.setAntiAlias(true);
        // 设置边框宽度
        paint.setStrokeWidth(mBorderWidth);
        paint.setDither(true);

        // The radius is pulled in by half the stroke so the whole ring stays inside the bitmap,
        // e.g. width 100 and border 4 give radius 48, with the stroke spanning 46 to 50.
        canvas.drawCircle(bitmap.getWidth()/2f, bitmap.getHeight()/2f, bitmap.getWidth()/2f - mBorderWidth/2, paint);
        // Detaches the canvas before the bitmap is handed back to Glide.
        canvas.setBitmap(null);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Each value is written as 4 big-endian bytes after the ID.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(mBorderWidth).array());
        messageDigest.update(ByteBuffer.allocate(4).putInt(mBorderColor).array());
    }
}
