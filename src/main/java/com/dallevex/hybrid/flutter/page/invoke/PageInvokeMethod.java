package com.dallevex.hybrid.flutter.page.invoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a page method that Dart reaches as module.func, with (Map params, FlutterResult result).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PageInvokeMethod {
    String module();

    String func();
}
