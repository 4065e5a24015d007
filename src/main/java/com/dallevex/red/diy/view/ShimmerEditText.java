package com.dallevex.red.diy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

/**
 * Edit text that includes the ability to show a shimmer.
 */
public class ShimmerEditText extends AppCompatEditText {
    /**
     * A null shader means no shimmer is drawn. It is rebuilt from shimmerImage whenever the size
     * or the image changes.
     */
    private BitmapShader shimmerShader;
    private long startTime;
    private int shimmerResourceIndex = -1;
    private Bitmap shimmerImage = null;
    private Matrix shimmerMatrix = new Matrix();

    public ShimmerEditText(Context context) {
        super(context);
    }

    public ShimmerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Get the index of the shimmer resource, if set.
     */
    public int getShimmerResourceIndex() {
        return shimmerResourceIndex;
    }

    /**
     * Returns the bitmap of the current background shimmer.
     */
    public Bitmap getShimmerImage() {
        return shimmerImage;
    }

    /**
     * Load a shimmer image (an image which moves with animation across the text).
     *
     * @param bitmap        The bitmap of the image.
     * @param resourceIndex The index of the image, which can be used to identify it later.
     */
    public void setShimmerImage(Bitmap bitmap, int resourceIndex) {
        shimmerImage = bitmap;
        shimmerResourceIndex = resourceIndex;
        scheduleShimmerUpdate();
    }

    /**
     * Turn off the shimmer image and use a solid color.
     */
    public void clearShimmer() {
        shimmerResourceIndex = -1;
        shimmerImage = null;
        shimmerShader = null;
        invalidate();
    }

    @Override
    public void postInvalidateOnAnimation() {
        // postInvalidateOnAnimation exists only from API 16. Older devices redraw with invalidate
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            super.postInvalidateOnAnimation();
        } else {
            invalidate();
        }
    }

    private void updateShimmer() {
        invalidate();
        if (getLayout() == null) {
            // Was called too early - we cannot do anything at the moment.
            return;
        }
        int width = getLayout().getWidth();
        int height = getLayout().getHeight();
        // Both sizes must be positive, because Bitmap.createBitmap throws for a zero dimension.
        // The strip bitmap spans the full view width and the layout height.
        if (height > 0 && getWidth() > 0 && shimmerImage != null) {
            Bitmap combinedShimmer =
                    Bitmap.createBitmap(getWidth(), getLayout().getHeight(), Bitmap.Config.ARGB_8888);

            // Paint the shimmer into the shader by scaling it to the shimmer box.
            int shimmerWidth = (int) (getTextSize() * 2);
            Canvas canvas = new Canvas(combinedShimmer);
            // Copies the image's leftmost strip, two text sizes wide, to x = 1..shimmerWidth + 1,
            // stretched to the full height. For example, 40 px text gives an 80 px strip; the rest
            // of the bitmap stays transparent.
            Rect src = new Rect(0, 0, shimmerWidth, shimmerImage.getHeight());
            Rect dst = new Rect(1, 0, shimmerWidth + 1, combinedShimmer.getHeight());
            canvas.drawBitmap(shimmerImage, src, dst, new Paint(Paint.ANTI_ALIAS_FLAG));
            shimmerShader =
                    new BitmapShader(combinedShimmer, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Restarts the sweep from its starting position.
            startTime = System.currentTimeMillis();
            postInvalidateOnAnimation();
        }
    }

    private void scheduleShimmerUpdate() {
        // We need a layout of a valid size to calculate properly.
        // Even if a layout exists, the view may not be visible and not have a valid size.

        shimmerShader = null;
        if (getLayout() == null) {
            // Wait for the layout to be calculated and re-layout.
            getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    updateShimmer();
                                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }
                            });
        } else {
            updateShimmer();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // -1 means no shimmer is set, so only views with a shimmer rebuild on resize.
        if (shimmerResourceIndex != -1) {
            scheduleShimmerUpdate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the normal text first, then the same text again with the shimmer shader on top.
        super.onDraw(canvas);
        if (shimmerShader != null) {
            // The sweep moves at textSize × 0.005 px per ms and wraps every 1.6 view widths,
            // shifted left by 0.3 widths, so it runs from -0.3w to 1.3w. For example, width 500
            // and 40 px text give 0.2 px/ms, an 800 px period and a 4 s cycle.
            float xCoord = (System.currentTimeMillis() - startTime) * getTextSize() * .005f
                    % (getWidth() * 1.6f) - getWidth() * .3f;
            shimmerMatrix.setTranslate(xCoord, 0);
            shimmerShader.setLocalMatrix(shimmerMatrix);
            Shader oldShader = getPaint().getShader();
            getPaint().setShader(shimmerShader);
            super.onDraw(canvas);
            // Puts back the caller's shader, such as LWTextView's background shader.
            getPaint().setShader(oldShader);
            // Requests the next frame while a shimmer is set, which keeps the animation running.
            postInvalidateOnAnimation();
        }
    }

}
