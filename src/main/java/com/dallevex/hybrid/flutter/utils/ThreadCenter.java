/*
 * Lazily creates and shares a main-thread Handler and one background HandlerThread with its
 * Handler, each built at most once under the class lock with a re-check inside it. postHandler
 * goes through postThread, so the thread is started before its looper is requested.
 * assertOnUiThread compares the current looper with the main looper.
 */
package com.dallevex.hybrid.flutter.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

public class ThreadCenter {

    public static Handler sMainHandler;
    public static HandlerThread sPostThread;
    public static Handler sPostHandler;

    public static Handler mainHandler() {
        if (null == sMainHandler) {
            synchronized (ThreadCenter.class) {
                if (null == sMainHandler) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sMainHandler;
    }

    /**
     * Starts the thread before returning, so callers can take its looper at once; each call makes
     * a new thread.
     */
    public static HandlerThread newHandlerThread(String name, int priority) {
        HandlerThread thread = new HandlerThread(name, priority);
        thread.start();
        return thread;
    }

    public static Handler postHandler() {
        if (null == sPostHandler) {
            synchronized (ThreadCenter.class) {
                if (null == sPostHandler) {
                    // getLooper waits until the started thread has prepared its looper.
                    sPostHandler = new Handler(postThread().getLooper());
                }
            }
        }
        return sPostHandler;
    }

    public static HandlerThread postThread() {
        if (null == sPostThread) {
            synchronized (ThreadCenter.class) {
                if (null == sPostThread) {
                    sPostThread = newHandlerThread("oak-flutter-post-thread", Process.THREAD_PRIORITY_BACKGROUND);
                }
            }
        }
        return sPostThread;
    }

    /**
     * Throws when called off the main thread.
     */
    public static void assertOnUiThread() {
        Assertions.assertCondition(Looper.myLooper() == Looper.getMainLooper(), "Expected to run on UI thread!");
    }
}
