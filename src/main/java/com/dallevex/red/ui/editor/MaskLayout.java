/*
 * A FrameLayout that holds one full-size MaskView and turns drags into moves of the mask's clear
 * window. The ViewDragHelper captures only the mask view, but its clamp callbacks return
 * MaskView's results, which are always 0. The child view itself therefore never moves; MaskView
 * shifts its own window by dx/dy inside moveRect instead. setMoveRect must be called before any
 * drag, because the move methods read moveRect.
 */
package com.dallevex.red.ui.editor;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MaskLayout extends FrameLayout {

    private ViewDragHelper dragHelper;
    private MaskView maskView;

    public MaskLayout(@NonNull Context context) {
        this(context,null);
    }

    public MaskLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public void setMaskRect(int left, int top, int right, int bottom) {
        maskView.setClipRect(left, top, right, bottom);
    }

    public void setMoveRect(Rect moveRect) {
        maskView.setMoveRect(moveRect);
    }

    private void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        maskView = new MaskView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        maskView.setLayoutParams(layoutParams);
        addView(maskView);

        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the mask view can be captured.
                return child == maskView;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                Log.d("DragLayout", "clampViewPositionHorizontal " + left + "," + dx);
                // The result is 0, so the helper keeps the child at left 0 while MaskView moves
                // its window internally.
                return maskView.moveHorizontal(left, dx);
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                Log.d("DragLayout", "clampViewPositionVertical " + top + "," + dy);
                return maskView.moveVertical(top, dy);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps this layout receiving the rest of the gesture, so the helper sees
        // every move.
        return true;
    }

    public Rect getClipRect() {
        return maskView.getClipRect();
    }

    public void toggleMask() {
        maskView.toggleDim();
    }

}
