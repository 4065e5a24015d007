/* Stand-in for a class of the SimpleText library (com.jaychang.st), which no registry serves; the project keeps its own copy of SimpleText. */
package com.jaychang.st;

/** A span of text: from inclusive, to exclusive. */
public class Range {
  public final int from;
  public final int to;

  public Range(int from, int to) {
    this.from = from;
    this.to = to;
  }

  public static Range create(int from, int to) {
    return new Range(from, to);
  }
}
