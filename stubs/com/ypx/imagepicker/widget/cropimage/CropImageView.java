// Stand-in for ImagePicker (com.ypx.imagepicker.widget.cropimage.CropImageView), which no registry
// serves: an image view that pinch-zooms up to a maximum scale, and while touched (or always, with
// the rect line on) draws the frame and its rule-of-thirds lines.
package com.ypx.imagepicker.widget.cropimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Scales the whole view with setScaleX and setScaleY, clamped between 1 and the maximum, and
 * ignores drags. The library's crop view instead moves and zooms the image inside the view, so
 * this stub offers no panning or cropping.
 */
public class CropImageView extends AppCompatImageView {
    private float mMaxScale = 3f;
    private float mScale = 1f;
    private boolean mCanShowTouchLine;
    private boolean mShowImageRectLine;
    private boolean mTouching;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(0xAAFFFFFF);
        mLinePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(mScale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setMaxScale(float maxScale) {
        mMaxScale = Math.max(1f, maxScale);
        setScale(mScale);
    }

    public float getScale() {
        return mScale;
    }

    private void setScale(float scale) {
        mScale = Math.max(1f, Math.min(scale, mMaxScale));
        setScaleX(mScale);
        setScaleY(mScale);
    }

    public void setCanShowTouchLine(boolean canShowTouchLine) {
        mCanShowTouchLine = canShowTouchLine;
    }

    public void setShowImageRectLine(boolean showImageRectLine) {
        mShowImageRectLine = showImageRectLine;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        mTouching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowImageRectLine || (mCanShowTouchLine && mTouching)) {
            float w = getWidth(), h = getHeight();
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(w * i / 3f, 0, w * i / 3f, h, mLinePaint);
                canvas.drawLine(0, h * i / 3f, w, h * i / 3f, mLinePaint);
            }
        }
    }
}
