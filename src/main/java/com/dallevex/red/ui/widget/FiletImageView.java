/*
 * Draws its image clipped to a rounded rectangle the size of the view, with only the top two
 * corners rounded, and adds anti-aliasing through a draw filter.
 */
package com.dallevex.red.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.jy.base.util.ScreenUtil;

public class FiletImageView extends AppCompatImageView {
    public FiletImageView(Context context) {
        super(context);
        initDrawObjects();
    }

    public FiletImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawObjects();
    }

    /**
     * The path, rectangle and filter are created once here and reused on every onDraw, which only
     * resets and refills them.
     */
    private void initDrawObjects() {
        clipPath = new Path();
        roundRect = new RectF();
        // Clears no paint flags and adds ANTI_ALIAS_FLAG to paints drawn through a canvas that
        // uses this filter.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG);
    }

    PaintFlagsDrawFilter drawFilter;
    Path clipPath;
    RectF roundRect;

    // 仅上方两个角为圆角
    private float[] cornerRadii = {
            ScreenUtil.dp2px(6.5f),
            ScreenUtil.dp2px(6.5f),
            ScreenUtil.dp2px(6.5f),
            ScreenUtil.dp2px(6.5f),

            0, 0,
            0, 0};

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        int w = getWidth();
        int h = getHeight();
        roundRect.left = 0;
        roundRect.top = 0;
        roundRect.right = w;
        // The rectangle is rebuilt from the current size on each draw, so size changes need no
        // separate handling.
        roundRect.bottom = h;

        // reset() drops the previous outline; without it the path would gain another rounded
        // rectangle on every draw.
        clipPath.reset();
        // cornerRadii holds x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so the four nonzero leading values round only the top corners.
        clipPath.addRoundRect(roundRect, cornerRadii, Path.Direction.CW);

        // The clip is set before super.onDraw so the image is drawn only inside the path.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
