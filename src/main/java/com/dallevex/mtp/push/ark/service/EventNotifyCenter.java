/*
 * Keeps a static registry that delivers integer messages to listeners registered under a class,
 * through the shared EventNotifier. Objects that implement ICallback are used directly. Any other
 * object is wrapped in a CallbackWrapper and is registered only if the wrapper reports itself
 * valid. MessageHandler has runtime retention, so it can be read by reflection on methods.
 */
package com.dallevex.mtp.push.ark.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class EventNotifyCenter {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface MessageHandler {
        int message();
    }

    public static final EventNotifier mNotifier = new EventNotifier();

    public static void add(Class<?> type, Object object) {
        ICallback callback = getCallback(object);

        if (callback != null) {
            mNotifier.add(type, callback);
        }
    }

    public static ICallback getCallback(Object object) {
        ICallback callback = null;

        if (object instanceof ICallback) {
            callback = (ICallback) object;
        } else {
            CallbackWrapper callbackWrapper = new CallbackWrapper(object);
            if (callbackWrapper.isValid()) {
                callback = callbackWrapper;
            }
        }

        return callback;
    }

    /**
     * Passing a Class uses it directly as the key. Passing an instance uses its runtime class, so
     * a subclass instance does not reach listeners added under the parent class. A null object is
     * ignored.
     */
    public static void notifyEvent(Object object, int message, Object... args) {

        if (object != null) {
            if (object instanceof Class) {
                mNotifier.notifyCallbacks((Class<?>) object, message, args);
            } else {
                Class<?> type = object.getClass();
                mNotifier.notifyCallbacks(type, message, args);
            }

        }
    }

    public static void remove(Object object) {
        // For a non-ICallback object this builds a new wrapper instead of reusing the one created
        // in add.
        ICallback callback = getCallback(object);
        if (callback != null) {
            mNotifier.remove(callback);
        }
    }
}
