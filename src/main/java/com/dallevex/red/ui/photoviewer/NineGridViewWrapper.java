/*
 * ImageView for grid cells that draws a small badge in its lower-right corner for GIF or long
 * images. setIndicatorType picks a bitmap from a static per-type cache, decoding the drawable
 * resource on first use, and invalidates the view. onDraw then paints the badge over the image,
 * 7dp in from the right and bottom edges. When a press ends or is cancelled, any color filter on
 * the drawable is cleared before normal ImageView touch handling continues.
 */
package com.dallevex.red.ui.photoviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.dallevex.red.R;
import com.jy.base.util.ScreenUtil;

/**
 * Image view that draws an indicator for gif and long images
 */
public class NineGridViewWrapper extends AppCompatImageView {

    /**
     * Indexed by IndicatorType ordinal, so the order must match the enum. The 0 entry for NONE
     * means no badge.
     */
    private static final int[] indicatorResIds = {
            0,
            R.drawable.ic_list_gif_indicator,
            R.drawable.ic_list_long_image_indicator,
    };

    public static enum IndicatorType {
        NONE,
        GIF,
        LONG_IMAGE
    }

    /**
     * Static, so it is shared by all instances. It holds at most one bitmap per indicator type,
     * keyed by ordinal.
     */
    private static SparseArray<Bitmap> bitmapCache = new SparseArray<>();

    private Paint paint = new Paint();

    private Bitmap indicatorBitmap;

    public NineGridViewWrapper(Context context) {
        this(context, null);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (indicatorBitmap == null) {
            return;
        }
        // Example: a 300px view with a 40px badge and 7dp = 14px at density 2 gives x = 246.
        float x = getWidth() - indicatorBitmap.getWidth() - ScreenUtil.dp2px(7.0F);
        float y = getHeight() - indicatorBitmap.getHeight() - ScreenUtil.dp2px(7.0F);
        canvas.drawBitmap(indicatorBitmap, x, y, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press only schedules a redraw; no filter is applied here.
                if (getDrawable() != null) {
                    ViewCompat.postInvalidateOnAnimation(NineGridViewWrapper.this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    drawable.clearColorFilter();
                    ViewCompat.postInvalidateOnAnimation(NineGridViewWrapper.this);
                }
                break;
        }
        // Delegating to super keeps the standard click and press handling.
        return super.onTouchEvent(event);
    }

    public void setMoreNum(int num){
    }

    private int getTouchedMaskColor() {
        return 0xffa7a7a7;
    }

    public void setIndicatorType(IndicatorType indicatorType) {
        indicatorBitmap = loadIndicatorBitmap(getContext(), indicatorType);
        invalidate();
    }

    private static Bitmap loadIndicatorBitmap(Context context, IndicatorType indicatorType) {
        int type = indicatorType.ordinal();
        Bitmap bitmap = bitmapCache.get(type, null);
        // NONE has resource 0, so it is never decoded or cached; it returns null and onDraw draws
        // nothing. Any other type is decoded only once.
        if (bitmap == null && indicatorResIds[type] > 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), indicatorResIds[type]);
            bitmapCache.put(type, bitmap);
        }
        return bitmap;
    }
}
