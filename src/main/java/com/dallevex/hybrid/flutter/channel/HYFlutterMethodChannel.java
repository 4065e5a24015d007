/*
 * Sets up, on construction, an engine's method channel, its plugin registry and one instance of
 * each core and registered module class, keyed by module name. Each incoming call is routed by
 * splitting its name at the first dot, finding the module's public @FlutterMethod method of that
 * name, and converting the argument list to that method's parameter types. Outgoing calls go
 * through cached dynamic proxies of DartModule interfaces. The view controller is whichever page
 * last resumed, and destroy detaches the handler and tears the modules down.
 */
package com.dallevex.hybrid.flutter.channel;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.CorePackage;
import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.DartModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.core.IFlutterModuleHandler;
import com.dallevex.hybrid.flutter.core.IFlutterModuleRegistry;
import com.dallevex.hybrid.flutter.core.IFlutterViewController;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;
import com.dallevex.hybrid.flutter.plugins.HYFlutterPluginRegistry;
import com.dallevex.hybrid.flutter.plugins.IFlutterPluginRegistry;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The channel between an engine's Dart side and the native modules. Dart calls "Module.method"
 * with its arguments as a list; the module named Module answers through the @FlutterMethod method
 * of that name, whose last FlutterResult parameter takes the reply. Calls to Dart modules go the
 * other way as "DartModule.method".
 */
public class HYFlutterMethodChannel implements IFlutterModuleHandler, MethodChannel.MethodCallHandler {

    public static final String TAG = "HYFlutterMethodChannel";
    public static final String CHANNEL_NAME = "hy_flutter/native_module";

    public final HYFlutterEngine mEngine;
    public final MethodChannel mChannel;
    public final HYFlutterPluginRegistry mPluginRegistry;
    public final Map<String, BaseFlutterNativeModule> mModules = new LinkedHashMap<>();
    public final Map<Class<?>, Object> mDartModules = new HashMap<>();
    public IFlutterViewController mViewController;

    public HYFlutterMethodChannel(@NonNull HYFlutterEngine engine) {
        mEngine = engine;
        mChannel = new MethodChannel(engine.getDartExecutor(), CHANNEL_NAME);
        mChannel.setMethodCallHandler(this);
        mPluginRegistry = new HYFlutterPluginRegistry(engine, HYFlutter.getApplication(), this);
        IFlutterPluginRegistry plugins = HYFlutter.getFlutterPluginRegistry();
        if (plugins != null) {
            plugins.registerWith(mPluginRegistry);
        }
        // Core modules come first, then registered ones; because mModules is keyed by getName, a
        // later module with the same name replaces an earlier one.
        List<Class<? extends BaseFlutterNativeModule>> classes = new ArrayList<>(CorePackage.core());
        IFlutterModuleRegistry registry = HYFlutter.getFlutterModuleRegistry();
        if (registry != null && registry.modules() != null) {
            classes.addAll(registry.modules());
        }
        for (Class<? extends BaseFlutterNativeModule> cls : classes) {
            // A module whose construction or onCreate throws is reported and left out of mModules,
            // so the remaining modules still load; newInstance needs a public no-argument
            // constructor.
            try {
                BaseFlutterNativeModule module = cls.newInstance();
                module.setModuleHandler(this);
                module.onCreate();
                mModules.put(module.getName(), module);
            } catch (Exception e) {
                HYFlutter.getFlutterExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    public HYFlutterPluginRegistry getPluginRegistry() {
        return mPluginRegistry;
    }

    public BaseFlutterNativeModule getModule(String name) {
        return mModules.get(name);
    }

    public void onHostResume(IFlutterViewController controller) {
        mViewController = controller;
    }

    public void onHostPause(IFlutterViewController controller) {
        // The paused page stays the current one until another page resumes.
    }

    @Override
    public IFlutterViewController getViewController() {
        return mViewController;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T extends DartModule> T getDartModule(Class<T> cls) {
        Object proxy = mDartModules.get(cls);
        if (proxy == null) {
            // Each interface call becomes an asynchronous channel call whose reply goes to the
            // shared result handler, and the proxy returns null. equals, hashCode and toString are
            // answered by this channel object instead.
            proxy = Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, (p, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                // Proxy passes null args for a method without parameters, which becomes an empty
                // list.
                List<Object> arguments = args == null ? Collections.emptyList() : Arrays.asList(args);
                mChannel.invokeMethod(cls.getSimpleName() + "." + method.getName(), arguments, HYFlutter.getResultHandler());
                return null;
            });
            mDartModules.put(cls, proxy);
        }
        return (T) proxy;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        FlutterResult flutterResult = new FlutterResult(result);
        // dot > 0 needs a non-empty module part, so "", ".x" or a name without a dot finds no
        // module and is answered notImplemented. "A.b.c" looks up method "b.c" in module A.
        String name = call.method == null ? "" : call.method;
        int dot = name.indexOf('.');
        BaseFlutterNativeModule module = dot > 0 ? mModules.get(name.substring(0, dot)) : null;
        // getMethods sees only public methods, inherited ones included. With overloads of one
        // name, whichever reflection lists first is used.
        Method method = module == null ? null : findMethod(module, name.substring(dot + 1));
        if (method == null) {
            HYFLog.error(TAG, "no native method for %s", name);
            result.notImplemented();
            return;
        }
        // A list is taken as the argument list; any other non-null value becomes a one-element
        // list, and null becomes an empty one.
        List<?> args = call.arguments instanceof List ? (List<?>) call.arguments
                : call.arguments == null ? Collections.emptyList() : Collections.singletonList(call.arguments);
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        int next = 0;
        // FlutterResult parameters consume no argument. For (String, int, FlutterResult) and args
        // ["a", 2.0], values become "a", 2 and the result. Missing arguments become null, false or
        // a zero.
        for (int i = 0; i < types.length; i++) {
            if (types[i] == FlutterResult.class) {
                values[i] = flutterResult;
            } else {
                values[i] = convert(next < args.size() ? args.get(next) : null, types[i]);
                next++;
            }
        }
        try {
            method.invoke(module, values);
        } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
            // The method's own exception is unwrapped from InvocationTargetException, reported,
            // and answered as error -1; if the method had already answered, FlutterResult drops
            // this error.
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            HYFlutter.getFlutterExceptionHandler().uncaughtException(Thread.currentThread(), cause);
            flutterResult.error(-1, String.valueOf(cause));
        }
    }

    private static Method findMethod(BaseFlutterNativeModule module, String name) {
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(FlutterMethod.class)) {
                return method;
            }
        }
        return null;
    }

    /**
     * Dart's numbers, booleans and maps as the parameter's type wants them.
     */
    private static Object convert(Object value, Class<?> type) {
        // For null, boolean gets false and int, long, double or float gets its zero through the
        // Number branch; a reference type gets null.
        if (value == null) {
            if (type == boolean.class) {
                return false;
            }
            return type.isPrimitive() ? convert(0, type) : null;
        }
        // Numbers are narrowed or widened to the parameter's numeric type, so a Double 3.7 for an
        // int parameter becomes 3.
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            } else if (type == long.class || type == Long.class) {
                return number.longValue();
            } else if (type == double.class || type == Double.class) {
                return number.doubleValue();
            } else if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
        }
        // Any non-string goes to a String parameter as its text, so 5 becomes "5".
        if (type == String.class && !(value instanceof String)) {
            return String.valueOf(value);
        }
        // Only a HashMap parameter gets a copied map; every other type receives the value as it
        // arrived.
        if (type == HashMap.class && value instanceof Map && !(value instanceof HashMap)) {
            return new HashMap<>((Map<?, ?>) value);
        }
        return value;
    }

    public void destroy() {
        // The handler is cleared first, so no new Dart call is routed to a module while it is
        // being destroyed.
        mChannel.setMethodCallHandler(null);
        for (BaseFlutterNativeModule module : mModules.values()) {
            module.onDestroy();
        }
        mModules.clear();
        mDartModules.clear();
        mViewController = null;
    }
}
