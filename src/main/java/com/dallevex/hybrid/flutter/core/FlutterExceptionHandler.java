package com.dallevex.hybrid.flutter.core;

import com.dallevex.hybrid.flutter.dev.StackFrame;

/**
 * Takes the exceptions of the Dart side and of native module calls.
 */
public interface FlutterExceptionHandler extends Thread.UncaughtExceptionHandler {

    void dartException(String title, DartException error, StackFrame[] stackFrames);
}
