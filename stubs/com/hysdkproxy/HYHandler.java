// Stand-in for the UDB login SDK's handler (com.hysdkproxy), a sign-in service that can't be had.
// A message goes to each method of the subclass that is marked @MessageHandler with its what.
package com.hysdkproxy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HYHandler extends Handler {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface MessageHandler {
        int message();
    }

    public HYHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        for (Class<?> type = getClass(); type != HYHandler.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                MessageHandler handler = method.getAnnotation(MessageHandler.class);
                if (handler == null || handler.message() != msg.what) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || (msg.obj != null && !params[0].isInstance(msg.obj))) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(this, msg.obj);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
    }
}
