package com.dallevex.hybrid.flutter.engine;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.HYFLog;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * A named engine that the pages of one entry point share. register and unregister count the views
 * on it; runFlutter starts its Dart entry once.
 */
public class HYFlutterEngine extends FlutterEngine {

    public static final String TAG = "HYFlutterEngine";

    public final String mEngineName;
    public int mViewCount;
    public boolean mRunning;
    public boolean mStarted;

    public HYFlutterEngine(@NonNull Context context, @NonNull String engineName) {
        super(context);
        mEngineName = engineName;
    }

    public String getEngineName() {
        return mEngineName;
    }

    /**
     * @return true when this is the first view on the engine
     */
    public synchronized boolean register() {
        mViewCount++;
        return mViewCount == 1;
    }

    /**
     * @return true when the last view left the engine
     */
    public synchronized boolean unregister() {
        if (mViewCount > 0) {
            mViewCount--;
        }
        return mViewCount == 0;
    }

    public void runFlutter(Activity activity) {
        if (mStarted) {
            return;
        }
        mStarted = true;
        HYFLog.info(TAG, "runFlutter [%s] from %s", mEngineName, activity);
    }

    /**
     * True once Dart has run its app (DartLifeCycle.runApp).
     */
    public boolean isRunning() {
        return mRunning;
    }

    public void markRunning(boolean running) {
        mRunning = running;
    }
}
