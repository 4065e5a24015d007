package com.dallevex.hybrid.flutter.oak;

import com.dallevex.hybrid.flutter.dev.StackFrame;

/**
 * The app's handler of Dart exceptions.
 */
public interface ExceptionHandler {
    void exception(String message, StackFrame[] stackTrace);
}
