package com.dallevex.hybrid.flutter.dev;

/**
 * One frame of a Dart stack: its number, the method and the file with line.
 */
public class StackFrame {

    public final int mNumber;
    public final String mMethod;
    public final String mFile;

    public StackFrame(int number, String method, String file) {
        mNumber = number;
        mMethod = method;
        mFile = file;
    }

    /**
     * Parses Dart's "#0      method (file:line:column)" lines; lines of another form are skipped.
     */
    public static StackFrame[] parse(String dartStack) {
        java.util.List<StackFrame> frames = new java.util.ArrayList<>();
        if (dartStack != null) {
            java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("^#(\\d+)\\s+(.+?)\\s+\\((.*)\\)\\s*$", java.util.regex.Pattern.MULTILINE)
                    .matcher(dartStack);
            while (m.find()) {
                frames.add(new StackFrame(Integer.parseInt(m.group(1)), m.group(2), m.group(3)));
            }
        }
        return frames.toArray(new StackFrame[0]);
    }

    public int getNumber() {
        return mNumber;
    }

    public String getMethod() {
        return mMethod;
    }

    public String getFile() {
        return mFile;
    }
}
