/* Stand-in for a class of the SimpleText library (com.jaychang.st), which no registry serves; the project keeps its own copy of SimpleText. */
package com.jaychang.st;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/** Colours the clickable ranges, shows the pressed one, and clicks it on release. */
public class LinkTouchMovementMethod extends LinkMovementMethod {
  public final int linkColor;
  public final int pressedColor;
  public final int pressedRadius;
  public CustomClickableSpan pressedSpan;

  public LinkTouchMovementMethod(int linkColor, int pressedColor, int pressedRadius) {
    this.linkColor = linkColor;
    this.pressedColor = pressedColor;
    this.pressedRadius = pressedRadius;
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    for (CustomClickableSpan span : buffer.getSpans(0, buffer.length(), CustomClickableSpan.class)) {
      span.textColor = linkColor;
    }
    int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN) {
      pressedSpan = spanAt(widget, buffer, event);
      if (pressedSpan != null) {
        pressedSpan.setPressed(true, pressedColor);
        Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
        return true;
      }
    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      CustomClickableSpan span = pressedSpan;
      pressedSpan = null;
      if (span != null) {
        span.setPressed(false, pressedColor);
        Selection.removeSelection(buffer);
        if (action == MotionEvent.ACTION_UP && span == spanAt(widget, buffer, event)) {
          span.onClick(widget);
        }
        return true;
      }
    }
    return super.onTouchEvent(widget, buffer, event);
  }

  public CustomClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
    if (widget.getLayout() == null) {
      return null;
    }
    int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
    int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
    int line = widget.getLayout().getLineForVertical(y);
    int offset = widget.getLayout().getOffsetForHorizontal(line, x);
    CustomClickableSpan[] spans = buffer.getSpans(offset, offset, CustomClickableSpan.class);
    return spans.length > 0 ? spans[0] : null;
  }
}
