/*
 * Draws a dark, translucent rectangle over moveRect with a clear window cut out at (left, top,
 * width, height). Nothing is drawn until moveRect is set. toggleDim switches between two gray
 * shades. The move methods shift the window by a delta only if it stays strictly inside moveRect.
 * getClipRect reports the window relative to moveRect's origin.
 */
package com.dallevex.red.ui.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.red.R;

public class MaskView extends View {
    private static final String TAG = "MaskView";
    private Paint paint;
    private int left,top,width,height;
    private Rect moveRect;
    private boolean dimmed = false;

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskView(Context context) {
        this(context,null);
    }

    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        paint = new Paint();
    }


    /**
     * Example: (10, 20, 110, 70) is stored as left 10, top 20, width 100, height 50.
     */
    public void setClipRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.width = right - left;
        this.height = bottom - top;
    }

    public void setPosition(int left,int top){
        this.left = left;
        this.top = top;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if(moveRect != null) {
            // Drawing goes into an offscreen layer so that DST_OUT clears only the dark rectangle
            // drawn there; restoreToCount then composites the result.
            int layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null,
                    Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                            Canvas.CLIP_TO_LAYER_SAVE_FLAG);

            if(dimmed)
                paint.setColor(getResources().getColor(R.color.gray_D0000000));
            else
                paint.setColor(getResources().getColor(R.color.gray_99000000));
            canvas.drawRect(moveRect,paint);

            // DST_OUT with an opaque paint erases the destination where it draws, which cuts the
            // clear window.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(getContext().getResources().getColor(R.color.white_ffffff));
            canvas.drawRect(left,top,left+width,top+height,paint);
            // Resets the xfermode so the next draw's dark rectangle is painted normally.
            paint.setXfermode(null);

            canvas.restoreToCount(layerId);
        }
    }

    public void toggleDim(){
        dimmed = !dimmed;
        invalidate();
    }

    public void setMoveRect(Rect moveRect) {
        this.moveRect = moveRect;
    }

    /**
     * Requires moveRect to be set. Example with moveRect top 0 and bottom 500, window top 100,
     * height 200: dy 250 would end at 550, so it is rejected. Returning 0 stops ViewDragHelper
     * from moving the view itself.
     */
    public int moveVertical(int top,int dy){
        if(this.top + dy > moveRect.top && this.top + dy +height < moveRect.bottom) {
            this.top = this.top + dy;
            setPosition(left, this.top);
            invalidate();
        }
        return 0;
    }

    public int moveHorizontal(int left, int dx){
        // Same strict containment test as moveVertical, applied horizontally.
        if(this.left + dx > moveRect.left && this.left + dx + width < moveRect.right) {
            this.left = this.left + dx;
            setPosition(this.left, top);
            invalidate();
        }
        return 0;
    }

    public Rect getClipRect() {
        // Offsets are relative to moveRect plus 1px. Example: left 51 with moveRect.left 50 gives
        // 2.
        return new Rect(left + 1  - moveRect.left, top + 1 - moveRect.top, left + 1 - moveRect.left + width, top + 1 - moveRect.top + height);
    }
}
