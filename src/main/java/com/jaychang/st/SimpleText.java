/*
 * Builds styled and clickable text as a SpannableString through chained calls. Each select method
 * replaces the current list of ranges, and each style method adds one span per selected range, so
 * a style affects only the latest selection. Data objects can be attached to ranges and are passed
 * to click listeners. Link and pressed colors are only stored until a click or touch listener
 * installs LinkTouchMovementMethod on a TextView. Color setters take resource ids and resolve them
 * through the stored context.
 */
package com.jaychang.st;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.jaychang.st.CustomClickableSpan;
import com.jaychang.st.LinkTouchMovementMethod;
import com.jaychang.st.OnTextClickListener;
import com.jaychang.st.OnTextLongClickListener;
import com.jaychang.st.RoundedBackgroundSpan;
import com.jaychang.st.TextClickListenerImpl;
import com.jaychang.st.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class SimpleText extends SpannableString {

  /**
   * Exclusive at both ends, so text inserted at either edge of a range is not covered by its span.
   */
  public static final int SPAN_FLAGS = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

  public Context context;
  public ArrayList<Range> ranges = new ArrayList<>();
  /**
   * Filled by setLastData and setDataList, and read when click spans are built. Lookups rely on
   * Range's equals and hashCode.
   */
  public ArrayMap<Range, Object> rangeData = new ArrayMap<>();

  public int linkColor;
  public int pressedColor;
  public int pressedRadius;
  /**
   * Set by setForegroundColor and reused as the text color by setBackgroundStyle, so it must be
   * set first or that span gets color 0.
   */
  public int foregroundColor;

  public static SimpleText of(CharSequence text) {
    return new SimpleText(ContextProvider.a, text);
  }

  public SimpleText(Context context, CharSequence text) {
    super(text);
    this.context = context;
  }

  public SimpleText selectAll() {
    ranges.clear();
    Range range = Range.create(0, toString().length());
    ranges.add(range);
    return this;
  }

  public SimpleText selectRange(int fromIndex, int toIndex) {
    ranges.clear();
    // toIndex is inclusive: selectRange(2, 4) covers characters 2, 3 and 4, stored as from 2 and
    // to 5.
    Range range = Range.create(fromIndex, toIndex + 1);
    ranges.add(range);
    return this;
  }

  public SimpleText selectFirst(String text) {
    ranges.clear();
    int index = toString().indexOf(text);
    // Only the first match is used, e.g. "ab" in "xxabab" gives 2 to 4.
    Range range = Range.create(index, index + text.length());
    ranges.add(range);
    return this;
  }

  public SimpleText selectLast(String text) {
    ranges.clear();
    int index = toString().lastIndexOf(text);
    // Only the last match is used, e.g. "ab" in "xxabab" gives 4 to 6.
    Range range = Range.create(index, index + text.length());
    ranges.add(range);
    return this;
  }

  /**
   * One range per start index returned by Utils.indexesOf, each text.length() long. With no matches the
   * selection stays empty, and later styling calls do nothing.
   */
  public SimpleText selectAllOccurrences(String text) {
    ranges.clear();
    List<Integer> rangeMarkers = Utils.indexesOf(toString(), text);
    for (Integer rangeMarker : rangeMarkers) {
      Range range = Range.create(rangeMarker, rangeMarker + text.length());
      ranges.add(range);
    }
    return this;
  }

  public SimpleText selectRanges(List<Range> ranges) {
    this.ranges.clear();
    this.ranges.addAll(ranges);
    return this;
  }

  public SimpleText selectWordsAfter(String... markers) {
    ranges.clear();

    for (String marker : markers) {
      // Quoting makes the marker literal even if it contains regex characters. The match includes
      // the marker itself, so "#" in "a #tag b" selects "#tag".
      List<Range> rangeList = Utils.ranges(toString(), Pattern.quote(marker) + "\\w+");
      ranges.addAll(rangeList);
    }
    return this;
  }

  public SimpleText selectBetween(String start, String end) {
    ranges.clear();

    String substring = toString();
    // Both ends are moved one character inward. For "a: hello ;" with ":" and ";", the start is 1
    // + 1 + 1 = 3 and the end is 9 - 1 = 8, selecting "hello".
    int fromIndex = substring.indexOf(start) + start.length() + 1;
    int toIndex = substring.lastIndexOf(end) - 1;
    Range range = Range.create(fromIndex, toIndex);
    ranges.add(range);
    return this;
  }

  public SimpleText setAbsoluteSize(int sizePixels) {
    for (Range range : ranges) {
      // The true flag makes the size device-independent pixels, whatever the parameter name says.
      setSpan(new AbsoluteSizeSpan(sizePixels, true), range.from, range.to, SPAN_FLAGS);
    }
    return this;
  }

  public SimpleText setBackgroundColor(@ColorRes int color) {
    int backgroundColor = ContextCompat.getColor(context, color);

    for (Range range : ranges) {
      setSpan(new BackgroundColorSpan(backgroundColor), range.from, range.to, SPAN_FLAGS);
    }
    return this;
  }

  public SimpleText setBackgroundStyle(@ColorRes int color, int radius) {
    int backgroundColor = ContextCompat.getColor(context, color);
    // The radius is given in dp and converted to pixels here.
    int cornerRaid = Utils.dp2px(context, radius);

    for (Range range : ranges) {
      setSpan(new RoundedBackgroundSpan(foregroundColor, backgroundColor, cornerRaid), range.from, range.to, SPAN_FLAGS);
    }
    return this;
  }

  public SimpleText setBold() {
    for (Range range : ranges) {
      setSpan(new StyleSpan(Typeface.BOLD), range.from, range.to, SPAN_FLAGS);
    }
    return this;
  }

  public SimpleText setItalic() {
    for (Range range : ranges) {
      setSpan(new StyleSpan(Typeface.ITALIC), range.from, range.to, SPAN_FLAGS);
    }
    return this;
  }

  public SimpleText setNormal() {
    for (Range range : ranges) {
      setSpan(new StyleSpan(Typeface.NORMAL), range.from, range.to, SPAN_FLAGS);
    }
    return this;
  }

  public SimpleText setUnderline() {
    for (Range range : ranges) {
      setSpan(new UnderlineSpan(), range.from, range.to, SPAN_FLAGS);
    }
    return this;
  }

  public SimpleText setStrikethrough() {
    for (Range range : ranges) {
      setSpan(new StrikethroughSpan(), range.from, range.to, SPAN_FLAGS);
    }
    return this;
  }

  public SimpleText setSuperscript() {
    for (Range range : ranges) {
      setSpan(new SuperscriptSpan(), range.from, range.to, SPAN_FLAGS);
    }
    return this;
  }

  public SimpleText setSubscript() {
    for (Range range : ranges) {
      setSpan(new SubscriptSpan(), range.from, range.to, SPAN_FLAGS);
    }
    return this;
  }

  public SimpleText setForegroundColor(@ColorRes int color) {
    this.foregroundColor = ContextCompat.getColor(context, color);

    for (Range range : ranges) {
      setSpan(new ForegroundColorSpan(foregroundColor), range.from, range.to, SPAN_FLAGS);
    }
    return this;
  }

  public SimpleText setRelativeSize(int proportion) {
    for (Range range : ranges) {
      // RelativeSizeSpan scales from a float, but an int argument allows only whole multiples,
      // e.g. 2 doubles the size.
      setSpan(new RelativeSizeSpan(proportion), range.from, range.to, SPAN_FLAGS);
    }
    return this;
  }

  public SimpleText setLinkColor(@ColorRes int color) {
    // Only stored here. It takes effect when applyClickListener or applyTouchListener installs the
    // movement method, so it must be called before them.
    this.linkColor = ContextCompat.getColor(context, color);
    return this;
  }

  public SimpleText setPressedColor(@ColorRes int color) {
    // A radius of 0 gives square corners on the pressed background.
    return setPressedStyle(color, 0);
  }

  public SimpleText setPressedStyle(@ColorRes int backgroundColor, int radius) {
    this.pressedColor = ContextCompat.getColor(context, backgroundColor);
    this.pressedRadius = Utils.dp2px(context, radius);
    return this;
  }

  public SimpleText setTypeface(String fontFamily) {
    for (Range range : ranges) {
      setSpan(new TypefaceSpan(fontFamily), range.from, range.to, SPAN_FLAGS);
    }
    return this;
  }

  public SimpleText setLastData(Object data) {
    // Requires at least one selected range, because an empty selection makes this get(-1) and
    // throw.
    Range range = ranges.get(ranges.size() - 1);
    this.rangeData.put(range, data);
    return this;
  }

  public SimpleText setDataArray(Object... dataArray) {
    return setDataList(Arrays.asList(dataArray));
  }

  public SimpleText setDataList(List<Object> dataList) {
    int i = 0;
    for (Object data : dataList) {
      // Data is paired with ranges by position. More data than ranges throws here, and with fewer,
      // the extra ranges get no data.
      this.rangeData.put(ranges.get(i), data);
      i++;
    }
    return this;
  }

  public SimpleText setClickSpan(String text) {
    for (Range range : ranges) {
      // Each span receives the selected substring, the given text, the range and a listener bound
      // to this object. No movement method is set on any view here.
      setSpan(new CustomClickableSpan(subSequence(range.from, range.to), text, range, new TextClickListenerImpl(this, text)), range.from, range.to, SPAN_FLAGS);
    }
    return this;
  }

  public SimpleText applyClickListener(TextView targetView, OnTextClickListener clickListener) {
    for (Range range : ranges) {
      // Ranges with no attached data pass null.
      setSpan(new CustomClickableSpan(subSequence(range.from, range.to), rangeData.get(range), range, clickListener), range.from, range.to, SPAN_FLAGS);
    }
    applyMovementMethod(targetView);
    return this;
  }

  public SimpleText applyTouchListener(TextView targetView, OnTextLongClickListener touchListener) {
    for (Range range : ranges) {
      setSpan(new CustomClickableSpan(subSequence(range.from, range.to), rangeData.get(range), range, touchListener), range.from, range.to, SPAN_FLAGS);
    }
    applyMovementMethod(targetView);
    return this;
  }

  private void applyMovementMethod(TextView textView) {
    // The transparent highlight hides the default tap highlight. The movement method receives the
    // colors as they are at this call, so later color setters do not change it.
    textView.setHighlightColor(Color.TRANSPARENT);
    textView.setMovementMethod(new LinkTouchMovementMethod(linkColor, pressedColor, pressedRadius));
  }

}
