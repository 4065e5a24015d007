/* Stand-in for a class of the SimpleText library (com.jaychang.st), which no registry serves; the project keeps its own copy of SimpleText. */
package com.jaychang.st;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

  /** dp to pixels. */
  public static int dp2px(Context context, int dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  /** The start of each occurrence of target in text. */
  public static List<Integer> indexesOf(String text, String target) {
    List<Integer> starts = new ArrayList<>();
    if (target == null || target.isEmpty()) {
      return starts;
    }
    int index = text.indexOf(target);
    while (index >= 0) {
      starts.add(index);
      index = text.indexOf(target, index + target.length());
    }
    return starts;
  }

  /** The range of each match of regex in text. */
  public static List<Range> ranges(String text, String regex) {
    List<Range> ranges = new ArrayList<>();
    Matcher matcher = Pattern.compile(regex).matcher(text);
    while (matcher.find()) {
      ranges.add(Range.create(matcher.start(), matcher.end()));
    }
    return ranges;
  }
}
