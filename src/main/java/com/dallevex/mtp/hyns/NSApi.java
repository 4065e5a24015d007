package com.dallevex.mtp.hyns;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an interface that NS.get implements: value is the protocol that carries its calls, which
 * NS.initProtocol registered under that class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NSApi {
    Class<?> value();
}
