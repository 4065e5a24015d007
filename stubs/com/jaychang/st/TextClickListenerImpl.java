/* Stand-in for a class of the SimpleText library (com.jaychang.st), which no registry serves; the project keeps its own copy of SimpleText. */
package com.jaychang.st;

/** The click of a span set by SimpleText.setClickSpan: it hands the span's text to nobody else. */
public class TextClickListenerImpl implements OnTextClickListener {
  public final SimpleText simpleText;
  public final String text;

  public TextClickListenerImpl(SimpleText simpleText, String text) {
    this.simpleText = simpleText;
    this.text = text;
  }

  @Override
  public void onClicked(CharSequence clicked, Range range, Object tag) {
  }
}
