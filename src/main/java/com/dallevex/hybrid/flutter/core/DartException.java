package com.dallevex.hybrid.flutter.core;

/**
 * An exception thrown on the Dart side, with the Dart stack as Dart printed it.
 */
public class DartException extends Exception {

    public final String mDartStack;

    public DartException(String message, String dartStack) {
        super(message);
        mDartStack = dartStack;
    }

    public String getDartStack() {
        return mDartStack;
    }
}
