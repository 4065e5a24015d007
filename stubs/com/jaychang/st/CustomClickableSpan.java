/* Stand-in for a class of the SimpleText library (com.jaychang.st), which no registry serves; the project keeps its own copy of SimpleText. */
package com.jaychang.st;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A clickable range that tells its listener the text, the range and the range's data. */
public class CustomClickableSpan extends ClickableSpan {
  public final CharSequence text;
  public final Object tag;
  public final Range range;
  public OnTextClickListener onTextClickListener;
  public OnTextLongClickListener onTextLongClickListener;
  public int textColor;
  public boolean pressed;
  public int pressedColor;

  public CustomClickableSpan(CharSequence text, Object tag, Range range, OnTextClickListener listener) {
    this.text = text;
    this.tag = tag;
    this.range = range;
    this.onTextClickListener = listener;
  }

  public CustomClickableSpan(CharSequence text, Object tag, Range range, OnTextLongClickListener listener) {
    this.text = text;
    this.tag = tag;
    this.range = range;
    this.onTextLongClickListener = listener;
  }

  @Override
  public void onClick(View widget) {
    if (onTextClickListener != null) {
      onTextClickListener.onClicked(text, range, tag);
    }
  }

  public void onLongClick(View widget) {
    if (onTextLongClickListener != null) {
      onTextLongClickListener.onLongClicked(text, range, tag);
    }
  }

  public void setPressed(boolean pressed, int pressedColor) {
    this.pressed = pressed;
    this.pressedColor = pressedColor;
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    if (textColor != 0) {
      ds.setColor(textColor);
    }
    ds.bgColor = pressed ? pressedColor : 0;
    ds.setUnderlineText(false);
  }
}
