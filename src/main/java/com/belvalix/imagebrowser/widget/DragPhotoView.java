package com.belvalix.imagebrowser.widget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.imagebrowser.dragphoto.anim.AlphaAnimListener;
import app.imagebrowser.dragphoto.anim.AnimEndListener;
import app.imagebrowser.dragphoto.anim.AnimFrameUpdater;
import app.imagebrowser.dragphoto.anim.HorizontalOffsetListener;
import app.imagebrowser.dragphoto.anim.ScaleAnimListener;
import app.imagebrowser.dragphoto.anim.VerticalOffsetListener;

import uk.co.senab.photoview.PhotoView;

/**
 * A zoomable photo page of the image browser: grows out of its thumbnail's rect on entering,
 * shrinks back into it on leaving, and, while not zoomed in, follows a downward drag, which past a
 * threshold asks to leave and otherwise springs back.
 */
public class DragPhotoView extends PhotoView {

    public enum Status {
        STATE_NORMAL, STATE_IN, STATE_OUT, STATE_MOVE
    }

    public interface OnAlphaChangeListener {
        void onAlphaChange(int alpha);
    }

    public interface OnStatusChangeListener {
        void onStatusChange(Status status);
    }

    public interface OnExitListener {
        void onExit();
    }

    /** The frame of an enter or leave animation: the photo's rect and the backdrop's alpha. */
    public static class AnimValues {
        public int alpha;
        public float scale;
        public float left;
        public float top;
        public float width;
        public float height;
    }

    public static final long ANIM_DURATION = 300;
    public static final float MIN_DRAG_SCALE = 0.5f;
    public static final int TOUCH_SLOP = 20;

    public Status status = Status.STATE_NORMAL;
    public final AnimValues animValues = new AnimValues();
    public Rect thumbRect;
    public OnAlphaChangeListener alphaListener;
    public OnStatusChangeListener dragStatusListener;
    public OnExitListener exitListener;
    public float downX;
    public float downY;
    public int offsetX;
    public int offsetY;
    public int alpha = 255;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static OnAlphaChangeListener getAlphaListener(DragPhotoView view) {
        return view.alphaListener;
    }

    public static OnStatusChangeListener getDragStatusListener(DragPhotoView view) {
        return view.dragStatusListener;
    }

    public static Status getStatus(DragPhotoView view) {
        return view.status;
    }

    public static void setStatus(DragPhotoView view, Status status) {
        view.status = status;
    }

    public static AnimValues getAnimValues(DragPhotoView view) {
        return view.animValues;
    }

    public void setThumbRect(Rect thumbRect) {
        this.thumbRect = thumbRect;
    }

    public void setAlphaChangeListener(OnAlphaChangeListener listener) {
        alphaListener = listener;
    }

    public void setTransformOutListener(OnExitListener listener) {
        exitListener = listener;
    }

    /** A tap leaves only while the photo rests, not while it is dragged or animated. */
    public boolean canExitOnTap() {
        return status == Status.STATE_NORMAL;
    }

    /** Drags downward while the photo is not zoomed in; all else goes to the zoom and taps. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (status == Status.STATE_IN || status == Status.STATE_OUT) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (status == Status.STATE_MOVE) {
                    drag((int) dx, (int) dy);
                    return true;
                }
                if (event.getPointerCount() == 1 && getScale() <= 1.01f && dy > TOUCH_SLOP && dy > Math.abs(dx)) {
                    status = Status.STATE_MOVE;
                    drag((int) dx, (int) dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (status == Status.STATE_MOVE) {
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Moves the photo with the finger; it shrinks and the backdrop fades as it goes down. */
    public void drag(int dx, int dy) {
        offsetLeftAndRight(dx - offsetX);
        offsetTopAndBottom(dy - offsetY);
        offsetX = dx;
        offsetY = dy;
        float fraction = getHeight() == 0 ? 0 : Math.max(0, Math.min(1, dy / (float) getHeight()));
        float scale = Math.max(MIN_DRAG_SCALE, 1 - fraction);
        setScaleX(scale);
        setScaleY(scale);
        alpha = (int) (255 * (1 - fraction));
        if (alphaListener != null) {
            alphaListener.onAlphaChange(alpha);
        }
    }

    /** Past a fifth of the height the drag leaves; short of it the photo springs back. */
    public void release() {
        if (offsetY > getHeight() / 5 && exitListener != null) {
            status = Status.STATE_NORMAL;
            exitListener.onExit();
            return;
        }
        ValueAnimator horizontal = ValueAnimator.ofInt(offsetX, 0);
        horizontal.addUpdateListener(new HorizontalOffsetListener(this));
        ValueAnimator vertical = ValueAnimator.ofInt(offsetY, 0);
        vertical.addUpdateListener(new VerticalOffsetListener(this));
        ValueAnimator scale = ValueAnimator.ofFloat(getScaleX(), 1f);
        scale.addUpdateListener(new ScaleAnimListener(this));
        ValueAnimator alphaAnim = ValueAnimator.ofInt(alpha, 255);
        alphaAnim.addUpdateListener(new AlphaAnimListener(this));
        for (ValueAnimator animator : new ValueAnimator[]{horizontal, vertical, scale, alphaAnim}) {
            animator.setDuration(ANIM_DURATION);
            animator.start();
        }
        offsetX = 0;
        offsetY = 0;
        alpha = 255;
        status = Status.STATE_NORMAL;
    }

    /** Grows the photo from its thumbnail's rect to its place; the listener hears the end. */
    public void transformIn(OnStatusChangeListener listener) {
        transform(Status.STATE_IN, listener, thumbInView(), photoRect(), 0, 255);
    }

    /** Shrinks the photo (where the drag left it) into its thumbnail's rect. */
    public void transformOut(OnStatusChangeListener listener) {
        RectF from = photoRect();
        from.offset(offsetX, offsetY);
        // Back in place before the thumbnail's rect is measured, so the drag does not displace it.
        resetDrag();
        transform(Status.STATE_OUT, listener, from, thumbInView(), alpha, 0);
    }

    /** Undoes the drag's offset and scale. */
    private void resetDrag() {
        offsetLeftAndRight(-offsetX);
        offsetTopAndBottom(-offsetY);
        offsetX = 0;
        offsetY = 0;
        setScaleX(1f);
        setScaleY(1f);
    }

    public void transform(Status state, OnStatusChangeListener listener, RectF from, RectF to, int fromAlpha, int toAlpha) {
        status = state;
        dragStatusListener = listener;
        resetDrag();
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt("animAlpha", fromAlpha, toAlpha),
                PropertyValuesHolder.ofFloat("animScale", 1f, 1f),
                PropertyValuesHolder.ofFloat("animLeft", from.left, to.left),
                PropertyValuesHolder.ofFloat("animTop", from.top, to.top),
                PropertyValuesHolder.ofFloat("animWidth", from.width(), to.width()),
                PropertyValuesHolder.ofFloat("animHeight", from.height(), to.height()));
        animator.addUpdateListener(new AnimFrameUpdater(this));
        animator.addListener(new AnimEndListener(this));
        animator.setDuration(ANIM_DURATION);
        animator.start();
    }

    /** Where the drawable shows in this view, or the whole view without one. */
    public RectF photoRect() {
        RectF display = getDrawable() == null ? null : getDisplayRect();
        return display != null ? new RectF(display) : new RectF(0, 0, getWidth(), getHeight());
    }

    /** The thumbnail's rect (screen coordinates) in this view's coordinates. */
    public RectF thumbInView() {
        if (thumbRect == null) {
            return new RectF(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, getHeight() / 2f);
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        RectF rect = new RectF(thumbRect);
        rect.offset(-location[0], -location[1]);
        return rect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if ((status != Status.STATE_IN && status != Status.STATE_OUT) || drawable == null) {
            super.onDraw(canvas);
            return;
        }
        canvas.drawColor(Color.argb(animValues.alpha, 0, 0, 0));
        Rect bounds = drawable.copyBounds();
        drawable.setBounds((int) animValues.left, (int) animValues.top,
                (int) (animValues.left + animValues.width), (int) (animValues.top + animValues.height));
        drawable.draw(canvas);
        drawable.setBounds(bounds);
    }
}
