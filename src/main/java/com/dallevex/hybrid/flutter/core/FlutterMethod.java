package com.dallevex.hybrid.flutter.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a BaseFlutterNativeModule that Dart may call. Its parameters take the call's
 * arguments in order; a last FlutterResult parameter takes the reply.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface FlutterMethod {
}
