/* Stand-in for a class of the SimpleText library (com.jaychang.st), which no registry serves; the project keeps its own copy of SimpleText. */
package com.jaychang.st;

public interface OnTextLongClickListener {
  void onLongClicked(CharSequence text, Range range, Object tag);
}
