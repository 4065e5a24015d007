/* Stand-in for a class of the SimpleText library (com.jaychang.st), which no registry serves; the project keeps its own copy of SimpleText. */
package com.jaychang.st;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/** Draws its text in textColor on a rounded rectangle of backgroundColor. */
public class RoundedBackgroundSpan extends ReplacementSpan {
  public final int textColor;
  public final int backgroundColor;
  public final int radius;

  public RoundedBackgroundSpan(int textColor, int backgroundColor, int radius) {
    this.textColor = textColor;
    this.backgroundColor = backgroundColor;
    this.radius = radius;
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    return Math.round(paint.measureText(text, start, end)) + 2 * radius;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    int color = paint.getColor();
    RectF rect = new RectF(x, top, x + getSize(paint, text, start, end, null), bottom);
    paint.setColor(backgroundColor);
    canvas.drawRoundRect(rect, radius, radius, paint);
    paint.setColor(textColor);
    canvas.drawText(text, start, end, x + radius, y, paint);
    paint.setColor(color);
  }
}
