/*
 * Draws its image as a circle by turning the current drawable into a bitmap, painting it through a
 * BitmapShader and stroking an optional ring around it. Every image setter, border width change
 * and size change leads to updateShader, which recomputes the inner rectangle and both radii from
 * the view size and border. updateShaderMatrix then scales and centres the bitmap over that
 * rectangle, and the view is invalidated. onDraw only reads the cached paint and radii. The ready
 * and pendingUpdate flags let an update requested during the superclass constructor run later,
 * once this constructor has read the border attributes.
 */
package com.dallevex.red.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dallevex.red.R;

/**
 * 圆形ImageView
 *
 */
@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {
    /**
     * 画笔绘制摆放的样式，常用的有FIT_XY、FIT_CENTER
     */
    private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;

    /**
     * 边框默认颜色
     */
    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    /**
     * 边框默认宽度
     */
    private static final int DEFAULT_BORDER_WIDTH = 0;

    /**
     * Fallback edge length in pixels for a rasterised drawable that reports a zero intrinsic size,
     * and the whole size used for a ColorDrawable.
     */
    private static final int MIN_SIZE = 1;
    /**
     * Pixel format for bitmaps built in drawableToBitmap; a BitmapDrawable keeps its own bitmap
     * and format.
     */
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_4444;

    /**
     * Area the image fills: the view bounds inset by borderWidth on every side, used both for the
     * fill radius and for scaling the shader.
     */
    private final RectF innerRect = new RectF();

    private final RectF viewRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint paint = new Paint();
    private final Paint borderPaint = new Paint();
    /**
     * 边框颜色
     */
    private int borderColor = DEFAULT_BORDER_COLOR;
    private int borderWidth = DEFAULT_BORDER_WIDTH;

    private Bitmap bitmap;
    private BitmapShader shader;
    private int bitmapWidth;
    private int bitmapHeight;

    /**
     * Radius of the image fill, half the shorter side of innerRect; a 100x100 view with a 4px
     * border gives 46.
     */
    private float circleRadius;
    /**
     * Radius at which the border stroke is centred, (side - borderWidth) / 2; the same 100x100
     * view with a 4px border gives 48, so the 4px stroke spans 46 to 50 and touches both the image
     * edge and the view edge.
     */
    private float imageRadius;

    /**
     * Overridden setters called from the superclass constructor run before this class's field
     * initialisers, so paint and the matrix do not exist yet. ready has no initialiser and is set
     * true only at the end of the three-argument constructor, which both other constructors
     * delegate to. Until then updateShader only records pendingUpdate, and bitmap and
     * pendingUpdate, also without initialisers, keep what was set.
     */
    private boolean ready;
    private boolean pendingUpdate;

    /**
     * CircleImageView构造方法
     * @param context 上下文
     */
    public CircleImageView(Context context) {
        this(context, null);
    }

    /**
     * CircleImageView构造方法
     * @param context 上下文
     * @param attrs 属性集合
     * @param defStyleAttr 默认样式属性
     */
    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls the superclass setter directly, because this class's setScaleType override accepts
        // CENTER_CROP without applying it.
        super.setScaleType(SCALE_TYPE);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        borderWidth = ta.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, DEFAULT_BORDER_WIDTH);
        borderColor = ta.getColor(R.styleable.CircleImageView_civ_border_color, DEFAULT_BORDER_COLOR);
        ta.recycle();
        // The deferred update runs only after the border width is known, because the inner
        // rectangle and both radii depend on it.
        ready = true;
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }

    /**
     * CircleImageView构造方法
     * @param context 上下文
     * @param attrs 属性集合
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    /**
     * Rejects every scale type except CENTER_CROP with IllegalArgumentException; CENTER_CROP
     * itself is ignored here because the shader matrix does the cropping.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        // Fills the circle with the shader-painted image; the centre uses integer division, so an
        // odd width of 101 gives x = 50.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius, paint);
        // The border paint is set up on every draw, which is why setBorderColor only has to
        // invalidate; a width of 0 skips the ring.
        if (borderWidth != 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Radii and the shader matrix depend on the view size, so they are rebuilt whenever it
        // changes.
        updateShader();
    }

    /**
     * 获取边框颜色
     * @return 边框颜色
     */
    public int getBorderColor() {
        return borderColor;
    }

    /**
     * 设置边框颜色
     * @param borderColor 边框颜色
     */
    public void setBorderColor(int borderColor) {
        // An unchanged colour returns early to avoid a redundant redraw.
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        invalidate();
    }

    /**
     * 获取边框宽度
     * @return 边框宽度
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * 设置边框宽度
     * @param borderWidth 边框宽度
     */
    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        // Unlike the colour, the width changes the inner rectangle and both radii, so the full
        // shader update is needed.
        this.borderWidth = borderWidth;
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Non-bitmap drawables are rasterised; a null result leaves updateShader with nothing to
        // rebuild.
        bitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // The superclass resolves the resource, so the resulting drawable is read back through
        // getDrawable().
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    /**
     * Returns null for null input or when allocation runs out of memory, and the drawable's own
     * bitmap for a BitmapDrawable. Any other drawable is drawn into a new bitmap: 1x1 for a
     * ColorDrawable, otherwise the intrinsic size with a zero dimension replaced by MIN_SIZE.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(MIN_SIZE, MIN_SIZE, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth() == 0 ? MIN_SIZE : drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight() == 0 ? MIN_SIZE : drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            // Stretching the drawable over the whole bitmap lets a 1x1 ColorDrawable fill its
            // single pixel.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void updateShader() {
        if(!ready){
            pendingUpdate = true;
            return;
        }
        // Without a bitmap there is nothing to shade, so the paint and radii keep their previous
        // values.
        if (null == bitmap) {
            return;
        }

        // CLAMP repeats edge pixels beyond the bitmap, and the matrix below scales the bitmap to
        // cover innerRect.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setAntiAlias(true);
        paint.setShader(shader);
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        viewRect.set(0f, 0f, getWidth(), getHeight());

        imageRadius = Math.min((viewRect.height() - borderWidth) / 2.0f, (viewRect.width() - borderWidth) / 2.0f);
        innerRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);
        circleRadius = Math.min(innerRect.height() / 2f, innerRect.width() / 2f);

        updateShaderMatrix();
        invalidate();
    }

    /**
     * Scales the bitmap uniformly so it covers innerRect, then centres it and crops the overflow
     * as CENTER_CROP would. The cross-multiplied test compares aspect ratios without dividing. A
     * 200x100 bitmap in a 92x92 rect gives 200*92 > 92*100, so scale = 0.92, the scaled width is
     * 184, and dx = (92 - 184) / 2 = -46 shifts it left to crop evenly. A relatively taller bitmap
     * is scaled by width and gets dy instead.
     */
    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;
        shaderMatrix.set(null);
        if (bitmapWidth * innerRect.height() > innerRect.width() * bitmapHeight) {
            scale = innerRect.height() / bitmapHeight;
            dx = (innerRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = innerRect.width() / bitmapWidth;
            dy = (innerRect.height() - bitmapHeight * scale) * 0.5f;
        }
        shaderMatrix.setScale(scale, scale);
        // Offsets are cast to whole pixels and shifted by borderWidth so the image origin lines up
        // with the top-left corner of innerRect.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth,
                (int) (dy + 0.5f) + borderWidth);
        shader.setLocalMatrix(shaderMatrix);
    }
}
