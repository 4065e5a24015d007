package com.dallevex.red.diy.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewTreeObserver;

import com.dallevex.red.R;
import com.dallevex.red.diy.typefaces.TypefaceManager;

/**
 * Version of ShimmerTextView with more options.
 */
@TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
public class LWTextView extends ShimmerTextView {
    /**
     * Text sizes are stored as fractions of the screen width. For example, on a 1080 px screen the
     * default is 86.4 px, with a range of 10.8 to 216 px.
     */
    public static final float MIN_TEXT_SIZE_RATIO = .01f;
    public static final float MAX_TEXT_SIZE_RATIO = .2f;
    public static final float DEFAULT_TEXT_SIZE_RATIO = .08f;

    // Shadow degrees.
    public static final int SHADOW_NONE = 0;
    public static final int SHADOW_LEVEL_1 = 1;
    public static final int SHADOW_LEVEL_2 = 2;

    // Alignment options.
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    // Shadow options.
    private static final float SHADOW_RADIUS_LEVEL_1 = 0.07272727f;
    /**
     * These level values are multiplied by the text size in onDraw, so the shadow scales with the
     * text.
     */
    private static final float SHADOW_OFFSET_LEVEL_1 = 0.07272727f;
    private static final float SHADOW_RADIUS_LEVEL_2 = 0.054545455f;

    // The text size ratio, between the minimum and maximum defined above.
    private float textSizeRatio;
    // Shadow properties.
    private int shadowDegree = SHADOW_NONE;
    // The shadow radius set by the user.
    private float shadowRadius = 0f;
    // The shadow offset
    private float shadowOffset;
    /**
     * Opaque black. resetShadow restores the same value.
     */
    private int shadowColor = 0xff000000;

    // The bg image used to fill the text, if any.
    private Bitmap bgImage;
    private BitmapShader tiledShader;
    private BitmapShader scaledShader;

    // The alpha applied to the background color.
    private float backgroundAlpha;
    private boolean bgIsGradient;

    /**
     * -1 means no background image is set. clearBgImage resets it to -1.
     */
    private int bgResourceIndex = -1;

    private int screenWidth;

    private float shadowRadiusRatio;


    public LWTextView(Context context) {
        super(context);

        // Read once. Every px/ratio conversion uses this value, so it must be assigned before
        // setTextSizeRatio runs.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        setTextSizeRatio(DEFAULT_TEXT_SIZE_RATIO);

        // Center the text by default.
        setTextGravity(Gravity.CENTER);

        // Add some padding to the text.
        int padding = getResources().getDimensionPixelSize(R.dimen.edit_text_padding);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Sets the text size as a ratio of the screen width.
     */
    public void setTextSizeRatio(float textSizeRatio) {
        // An out-of-range ratio is reset to the default, not clamped. For example, 0.3 becomes
        // 0.08, not 0.2.
        if (textSizeRatio < MIN_TEXT_SIZE_RATIO || textSizeRatio > MAX_TEXT_SIZE_RATIO) {
            // Invalid - reset to the default
            textSizeRatio = DEFAULT_TEXT_SIZE_RATIO;
        }
        this.textSizeRatio = textSizeRatio;

        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeRatio * screenWidth);
    }

    /**
     * Gets the textSizeRatio.
     */
    public float getTextSizeRatio() {
        return textSizeRatio;
    }

    /**
     * Sets the text size to the specified size in pixels.
     */
    public void setTextSizePx(float textSizePx) {
        // For example, 30 px on a 1080 px screen is a ratio of about 0.028. A size that maps
        // outside the range is reset to the default ratio.
        setTextSizeRatio(textSizePx / screenWidth);
    }

    /**
     * Gets the text size in pixels.
     */
    public float getTextSizePx() {
        return super.getTextSize();
    }

    /**
     * Gets the maximum text size based on the screen width.
     */
    public float getMaxTextSizePx() {
        return screenWidth * MAX_TEXT_SIZE_RATIO;
    }

    /**
     * Gets the minimum text size based on the screen width.
     */
    public float getMinTextSizePx() {
        return screenWidth * MIN_TEXT_SIZE_RATIO;
    }

    /**
     * Gets the text value as a string.
     */
    @Override
    public String getText() {
        return super.getText().toString();
    }

    /**
     * Sets the text alpha (between 0 and 1) for the text fill color.
     */
    public void setTextAlpha(float alpha) {
        int fillColor = getTextFillColor();
        // The alpha is truncated, so 0.5 gives 127. The RGB of the current fill color is kept.
        super.setTextColor(Color.argb((int) (255 * alpha),
                Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor)));
    }

    /**
     * Gets the text alpha value for the text fill color.
     */
    public float getTextAlpha() {
        int fillColor = getTextFillColor();
        return Color.alpha(fillColor) / 255f;
    }

    /**
     * Sets the background alpha (between 0 and 1) for the background color.
     */
    public void setBackgroundAlpha(float alpha) {
        int backgroundColor = getBackgroundColor();
        backgroundColor = Color.argb((int) (255 * alpha),
                Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor));
        // Stored separately because getBackgroundColor returns 0 whenever the background is not a
        // ColorDrawable.
        this.backgroundAlpha = alpha;
        super.setBackgroundColor(backgroundColor);
    }

    /**
     * Gets the background alpha value.
     */
    public float getBackgroundAlpha() {
        return backgroundAlpha;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Any alpha in the incoming color is replaced by the stored background alpha. That alpha
        // starts at 0, so colors set before setBackgroundAlpha come out fully transparent.
        color = Color.argb((int) (255 * getBackgroundAlpha()),
                Color.red(color), Color.green(color), Color.blue(color));
        super.setBackgroundColor(color);
    }

    public int getBackgroundColor() {
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            return ((ColorDrawable) background).getColor();
        } else {
            return 0;
        }
    }

    /**
     * Unknown alignment values map to LEFT.
     */
    private Paint.Align toPaintAlign(int align) {
        switch (align) {
            case ALIGN_CENTER:
                return Paint.Align.CENTER;
            case ALIGN_LEFT:
                return Paint.Align.LEFT;
            case ALIGN_RIGHT:
                return Paint.Align.RIGHT;
            default:
                return Paint.Align.LEFT;
        }
    }

    private int toAlignIndex(Paint.Align align) {
        switch (align) {
            case CENTER:
                return ALIGN_CENTER;
            case LEFT:
                return ALIGN_LEFT;
            case RIGHT:
                return ALIGN_RIGHT;
            default:
                return ALIGN_LEFT;
        }
    }

    /**
     * Change the horizontal alignment of the text in the view.
     */
    public void setAlignment(int align) {
        Paint.Align textAlign = toPaintAlign(align);
        // Alignment lives only on the paint; getAlignment reads it back from there.
        getPaint().setTextAlign(textAlign);
        // calculate the text height again
        requestLayout();
    }

    /**
     * Gets the align, in terms of an ALIGN_* constant.
     */
    public int getAlignment() {
        return toAlignIndex(getPaint().getTextAlign());
    }

    public void setTextGravity(int textGravity) {
        setGravity(textGravity);
    }

    // The current typeface id.
    private int typefaceId = TypefaceManager.getInstance().getDefaultTypefaceId();

    /**
     * Set the current typeface.
     */
    public void setTypeface(int typefaceId) {
        this.typefaceId = typefaceId;
        super.setTypeface(TypefaceManager.getInstance().getTypeface(this.typefaceId));
    }

    /**
     * Gets the current typeface.
     */
    public int getTypefaceId() {
        return typefaceId;
    }

    /**
     * Changes the color of the text fill and removes any background image.
     */
    public void setTextFillColor(int color) {
        // Setting a fill color always drops the background image and its shaders.
        super.setTextColor(color);
        clearBgImage();
    }

    /**
     * Gets the text fill color.
     */
    public int getTextFillColor() {
        return super.getCurrentTextColor();
    }

    /**
     * Text borders are not supported; this does nothing.
     */
    public void setTextBorderColor(int textBorderColor) {
    }

    /**
     * Gets the text border color, always 0.
     */
    public int getTextBorderColor() {
        return 0;
    }

    /**
     * Text borders are not supported; this does nothing.
     */
    public void setTextBorderWidth(float textBorderSizePx) {
    }

    /**
     * Get the width of the text border, always 0.
     */
    public float getTextBorderWidth() {
        return 0f;
    }

    /**
     * Set the degree of shadow.
     *
     * @param shadowDegree Expressed as a constant from the shadow degrees specified in
     *                     {@link LWTextView}.
     */
    public void setTextShadowDegree(int shadowDegree) {
        this.shadowDegree = shadowDegree;
        // An unknown degree is stored, but the previous radius ratio and offset are kept.
        switch (this.shadowDegree) {
            case SHADOW_NONE:
                shadowOffset = 0f;
                shadowRadiusRatio = 0f;
                break;
            case SHADOW_LEVEL_1:
                shadowRadiusRatio = SHADOW_RADIUS_LEVEL_1;
                shadowOffset = SHADOW_OFFSET_LEVEL_1;
                break;
            case SHADOW_LEVEL_2:
                shadowRadiusRatio = SHADOW_RADIUS_LEVEL_2;
                shadowOffset = SHADOW_OFFSET_LEVEL_1;
                break;
            default:
                break;
        }
        requestLayout();
        invalidate();
    }

    /**
     * Gets the text shadow degree.
     */
    public int getTextShadowDegree() {
        return shadowDegree;
    }

    /**
     * Set the radius of the shadow.
     */
    public void setTextShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        invalidate();
    }

    /**
     * Get the radius of the shadow.
     */
    public float getTextShadowRadius() {
        return shadowRadius;
    }

    /**
     * Set the color of the shadow.
     */
    public void setTextShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        // Setting a color while the shadow is off turns it on at level 1.
        if (shadowDegree == SHADOW_NONE) {
            setTextShadowDegree(SHADOW_LEVEL_1);
        }
        invalidate();
    }

    /**
     * Gets the color of the shadow, as a color integer.
     */
    public int getTextShadowColor() {
        return shadowColor;
    }

    /**
     * Reset the shadow - turn off any shadow at all, and set a default
     * color of shadow.
     */
    public void resetShadow() {
        // Sets the degree directly, so the radius ratio and offset keep their old values. onDraw
        // skips the shadow pass while the degree is SHADOW_NONE.
        shadowDegree = SHADOW_NONE;
        shadowColor = 0xff000000;
        invalidate();
    }

    /**
     * Implement the shader update synchronously.
     */
    private void updateShader() {
        // Invalidates first, so a redraw is requested even when there is no layout yet.
        invalidate();
        Layout layout = getLayout();
        if (layout == null) {
            // Was called too early - we cannot do anything at the moment.
            return;
        }
        int width = layout.getWidth();
        int height = layout.getHeight();
        // The shaders use the text layout's size, not the view's. A gradient image is stretched to
        // that size and clamped; any other image is tiled at its own size.
        if (width != 0 && height != 0 && bgImage != null) {
            if (bgIsGradient) {
                Bitmap scaledImage = Bitmap.createScaledBitmap(bgImage, width, height, false);
                scaledShader = new BitmapShader(scaledImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            } else {
                tiledShader = new BitmapShader(bgImage, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
        }
    }

    /**
     * Without a layout, the update waits for the next global layout. The listener removes itself
     * after one run.
     */
    private void scheduleShaderUpdate() {
        if (getLayout() == null) {
            // Wait for the layout to be calculated and re-layout.
            getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            updateShader();
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
        } else {
            updateShader();
        }
    }

    /**
     * Remove the background image and its shaders.
     */
    public void clearBgImage() {
        bgResourceIndex = -1;
        bgImage = null;
        tiledShader = null;
        scaledShader = null;
        invalidate();
    }

    /**
     * Get the index of the background resource, if set.
     */
    public int getBgResourceIndex() {
        return bgResourceIndex;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A rebuild is needed because the scaled gradient depends on the layout size.
        if (bgImage != null) {
            scheduleShaderUpdate();
        }
    }

    private Shader currentShader() {
        // setBgImage clears both shaders, so at most one is non-null after a rebuild.
        if (scaledShader != null) {
            return scaledShader;
        }
        if (tiledShader != null) {
            return tiledShader;
        }
        return null;
    }

    // region Stroke.
    private int strokeColor = 0xff000000;
    private float strokeWidth = 0;
    private Paint.Join strokeJoin = Paint.Join.MITER;
    private float strokeMiter = 10;

    public void setStroke(float width, int color, Paint.Join join, float miter) {
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
        invalidate();
    }

    public void setStroke(float width, int color) {
        setStroke(width, color, Paint.Join.MITER, 10);
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public int getStrokeColor() {
        return strokeColor;
    }
    // endregion

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Shadow offsets, and the radius unless a custom one is set, scale with the text size. At
        // level 1 the offset is split diagonally with 0.707 ≈ 1/√2, so the total offset equals
        // textSize × shadowOffset. Level 2 offsets straight down.
        float textSize = getTextSizePx();
        float shadowRadiusPx = shadowRadius > 0f ? shadowRadius : shadowRadiusRatio * textSize;
        float offsetX = 0f;
        float offsetY = 0f;
        switch (shadowDegree) {
            case SHADOW_NONE:
                break;
            case SHADOW_LEVEL_1:
                offsetX = offsetY = textSize * shadowOffset * 0.707f;
                break;
            case SHADOW_LEVEL_2:
                offsetY = textSize * shadowOffset;
                break;
        }
        // draw stroke.
        if (strokeWidth > 0.05f) {
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeJoin(strokeJoin);
            getPaint().setStrokeMiter(strokeMiter);
            int currentColor = getCurrentTextColor();
            setTextColor(strokeColor);
            getPaint().setStrokeWidth(strokeWidth);
            // Each super.onDraw goes through ShimmerTextView.onDraw, so every pass also draws the
            // shimmer overlay while one is set.
            super.onDraw(canvas);
            // reset fill.
            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(currentColor);
        }

        // draw shadow
        if (shadowColor != 0 && shadowDegree != 0) {
            // The shadow is drawn in its own pass and then cleared, so the fill pass below is
            // drawn without it.
            super.setShadowLayer(shadowRadiusPx, offsetX, offsetY, shadowColor);
            super.onDraw(canvas);
            // reset shadow
            super.setShadowLayer(0, 0, 0, 0);
        }

        // draw bg image
        Shader shader = currentShader();
        // The final fill pass. With a null shader, the plain text color is used.
        getPaint().setShader(shader);
        super.onDraw(canvas);
        getPaint().setShader(null);
        try {
            canvas.restore();
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Scales the text size ratio by the smaller of the two factors.
     * Does nothing if the new text size would be outside the bounds on text size.
     *
     * @param newWidth  the horizontal scale factor
     * @param newHeight the vertical scale factor
     * @return true if the text size could be reasonably fitted.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public boolean autoFit(float newWidth, float newHeight) {
        // We just need to re-fit, after adjusting the text size.
        float newTextSize = getTextSizeRatio() * Math.min(newWidth, newHeight);
        // Unlike setTextSizeRatio, an out-of-range result is refused and the size is left
        // unchanged. For example, 0.08 × 3 = 0.24 returns false.
        if (newTextSize > MAX_TEXT_SIZE_RATIO || newTextSize < MIN_TEXT_SIZE_RATIO) {
            return false;
        }
        setTextSizeRatio(newTextSize);
        return true;
    }

    public Bitmap getBgImage() {
        return bgImage;
    }

    public boolean getBgIsGradient() {
        return bgIsGradient;
    }

    /**
     * Sets a background image for this text using an already-loaded image bitmap.
     */
    public void setBgImage(Bitmap bitmap, boolean isGradient, int resourceIndex) {
        this.bgResourceIndex = resourceIndex;
        this.bgImage = bitmap;
        // Clears the old shaders so no stale shader is drawn before the rebuild runs.
        tiledShader = null;
        scaledShader = null;
        this.bgIsGradient = isGradient;
        scheduleShaderUpdate();
    }

}
