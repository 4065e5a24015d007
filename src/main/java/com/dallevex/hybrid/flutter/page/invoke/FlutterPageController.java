package com.dallevex.hybrid.flutter.page.invoke;

import android.text.TextUtils;

import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.IFlutterViewController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the Flutter pages shown, and calls a page's @PageInvokeMethod method for module.func.
 */
public class FlutterPageController {

    public static final List<IFlutterViewController> sControllers = new ArrayList<>();

    public static synchronized void addController(IFlutterViewController controller) {
        sControllers.add(controller);
    }

    public static synchronized void removeController(IFlutterViewController controller) {
        sControllers.remove(controller);
    }

    /**
     * The page with this identifier, or the one shown last when identifier is empty.
     */
    public static synchronized IFlutterViewController findController(String identifier) {
        for (int i = sControllers.size() - 1; i >= 0; i--) {
            IFlutterViewController controller = sControllers.get(i);
            if (TextUtils.isEmpty(identifier) || identifier.equals(controller.getIdentifier())) {
                return controller;
            }
        }
        return null;
    }

    /**
     * @return true when target has a method for arg's module and func, which was then called
     */
    public static boolean invokeMethod(Object target, PageInvokeArgument arg) {
        if (target == null || arg == null) {
            return false;
        }
        for (Method method : target.getClass().getMethods()) {
            PageInvokeMethod annotation = method.getAnnotation(PageInvokeMethod.class);
            if (annotation != null && annotation.module().equals(arg.mModule) && annotation.func().equals(arg.mFunc)) {
                try {
                    method.invoke(target, arg.mParams, arg.mResult);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    HYFlutter.getFlutterExceptionHandler().uncaughtException(Thread.currentThread(),
                            e instanceof InvocationTargetException ? e.getCause() : e);
                }
                return true;
            }
        }
        return false;
    }
}
