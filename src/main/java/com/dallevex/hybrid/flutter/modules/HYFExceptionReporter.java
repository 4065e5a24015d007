/*
 * A native module that Dart calls as ExceptionReporter.reportException with a title and a stack
 * string. It hands both to the app's Flutter exception handler, then replies success.
 */
package com.dallevex.hybrid.flutter.modules;

import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.DartException;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.dev.StackFrame;

/**
 * Takes the exceptions that Dart reports, with their Dart stacks, to the exception handler.
 */
public class HYFExceptionReporter extends BaseFlutterNativeModule {

    @Override
    public String getName() {
        return "ExceptionReporter";
    }

    @FlutterMethod
    public void reportException(String title, String stack, FlutterResult result) {
        // StackFrame.parse keeps only lines in Dart's frame form and gives an empty array for a
        // null stack.
        HYFlutter.getFlutterExceptionHandler().dartException(title, new DartException(title, stack), StackFrame.parse(stack));
        result.success();
    }
}
