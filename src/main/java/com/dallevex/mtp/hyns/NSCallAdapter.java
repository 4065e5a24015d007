package com.dallevex.mtp.hyns;

import java.lang.reflect.Type;

/**
 * Turns an NSCall into what an interface's method declares it returns.
 */
public interface NSCallAdapter {

    Object adapt(NSCall<?> call);

    interface Factory {
        /** An adapter for this return type, or null when the factory does not serve it. */
        NSCallAdapter get(Type returnType);
    }
}
