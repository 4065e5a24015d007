package com.dallevex.mtp.push.ark.service;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes an ICallback of any object whose methods carry @MessageHandler: a message goes to the
 * method for its id, with the notification's args. Equal when they wrap the same object, so the
 * object can be removed as it was added.
 */
public class CallbackWrapper implements ICallback {

    private final Object mTarget;
    private final Map<Integer, Method> mHandlers = new HashMap<>();

    public CallbackWrapper(Object target) {
        mTarget = target;
        if (target == null) {
            return;
        }
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                EventNotifyCenter.MessageHandler handler = method.getAnnotation(EventNotifyCenter.MessageHandler.class);
                if (handler != null && !mHandlers.containsKey(handler.message())) {
                    method.setAccessible(true);
                    mHandlers.put(handler.message(), method);
                }
            }
        }
    }

    public boolean isValid() {
        return !mHandlers.isEmpty();
    }

    @Override
    public void callback(int message, Object... args) {
        Method method = mHandlers.get(message);
        if (method == null) {
            return;
        }
        try {
            method.invoke(mTarget, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CallbackWrapper && ((CallbackWrapper) o).mTarget == mTarget;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(mTarget);
    }
}
