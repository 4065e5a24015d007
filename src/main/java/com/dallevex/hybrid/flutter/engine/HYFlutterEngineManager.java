/*
 * Keeps one HYFlutterEngine per engine id in a process-wide manager reached through singleton().
 * getFlutterEngine returns the stored engine for an id, or on the first request finishes Flutter
 * initialization, builds an engine on the application context and stores it. removeFlutterEngine
 * takes the entry out and destroys it. Map access goes through three private helpers that lock on
 * the manager and log and swallow any exception.
 */
package com.dallevex.hybrid.flutter.engine;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.HYFLog;

import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.view.FlutterMain;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HYFlutterEngineManager {

    public static final String TAG = "HYFlutterEngineManager";

    /**
     * Engines keyed by the id given to getFlutterEngine; an id maps to at most one engine, and a
     * later put for the same id replaces the entry.
     */
    public final Map<String, HYFlutterEngine> mEngineMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * Holder is loaded on the first singleton() call, and the JVM's class initialization creates
     * INSTANCE exactly once.
     */
    private static class Holder {
        public static final HYFlutterEngineManager INSTANCE = new HYFlutterEngineManager();
    }

    public static HYFlutterEngineManager singleton() {
        return Holder.INSTANCE;
    }

    /**
     * Builds a new engine on every call and does not store it, so an engine made here is not
     * tracked or destroyed by the manager.
     */
    public static HYFlutterEngine createEngine(@NonNull Context context, @NonNull String flutterEngineId) {
        return new HYFlutterEngine(context, flutterEngineId);
    }

    public HYFlutterEngine getFlutterEngine(@NonNull Context context, @NonNull String flutterEngineId) {
        HYFlutterEngine engine = findEngine(flutterEngineId);
        if (engine == null) {
            FlutterShellArgs shellArgs = new FlutterShellArgs(new String[0]);
            FlutterMain.ensureInitializationComplete(context.getApplicationContext(), shellArgs.toArray());
            engine = createEngine(context.getApplicationContext(), flutterEngineId);
            putEngine(flutterEngineId, engine);
        }
        return engine;
    }

    public void removeFlutterEngine(@NonNull String flutterEngineId) {
        HYFlutterEngine engine = removeEngine(flutterEngineId);
        if (engine != null) {
            engine.destroy();
        }
    }

    private synchronized HYFlutterEngine findEngine(@NonNull String flutterEngineId) {
        try {
            return mEngineMap.get(flutterEngineId);
        } catch (Exception e) {
            HYFLog.error(TAG, "findEngine[%s] = null\nerror=%s", flutterEngineId, e);
            return null;
        }
    }

    private synchronized void putEngine(@NonNull String flutterEngineId, HYFlutterEngine flutterEngine) {
        try {
            mEngineMap.put(flutterEngineId, flutterEngine);
        } catch (Exception e) {
            HYFLog.error(TAG, "putEngine[%s]\nerror=%s", flutterEngineId, e);
        }
    }

    private synchronized HYFlutterEngine removeEngine(@NonNull String flutterEngineId) {
        try {
            return mEngineMap.remove(flutterEngineId);
        } catch (Exception e) {
            HYFLog.error(TAG, "removeEngine[%s]\nerror=%s", flutterEngineId, e);
            return null;
        }
    }
}
