/*
 * EditText that draws a light grey line along its bottom edge after its normal drawing, using one
 * stroke Paint that every constructor creates.
 */
package com.dallevex.user;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;

public class LineEditText extends AppCompatEditText {

    private Paint linePaint;
    public LineEditText(Context context) {
        super(context);
        initLinePaint();
    }

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLinePaint();
    }

    public LineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLinePaint();
    }

    private void initLinePaint() {
        // Stroke width is left at the default 0, which Paint draws as a one-pixel hairline at any
        // scale.
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#d0d0d0"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line sits 2 px above the bottom and stops 2 px short of the right edge. Any
        // exception while drawing it is swallowed, so the text still renders.
        try {
            // 绘制底部横线
            canvas.drawLine(0, getHeight() - 2, getWidth() - 2, getHeight() - 2,
                    linePaint);
        } catch (Exception e) {
        }
    }
}
