/*
 * Reports Flutter exceptions to Bugly as caught exceptions; RedFlutterManager installs it in the
 * SDK config.
 */
package com.dallevex.red.flutter;

import com.dallevex.hybrid.flutter.dev.StackFrame;
import com.dallevex.hybrid.flutter.oak.ExceptionHandler;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Packs a Flutter exception into one Throwable: the message, then one "number:method(file)" line
 * per frame.
 */
public class RedHFLExceptionHandler implements ExceptionHandler {
    @Override
    public void exception(String message, StackFrame[] stackTrace) {
        StringBuilder sb = new StringBuilder(message);
        sb.append('\n');
        for (StackFrame element : stackTrace) {
            sb.append(element.getNumber());
            sb.append(":");
            sb.append(element.getMethod());
            sb.append("(");
            sb.append(element.getFile());
            sb.append(")");
            sb.append("\n");
        }
        // The Throwable is reported without being thrown, so the app keeps running; its Java stack
        // points here, and the Dart frames exist only in the message text.
        CrashReport.postCatchedException(new Throwable(sb.toString()));
    }
}
