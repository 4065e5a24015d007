/*
 * Routes named events between Dart and native code. Dart subscribes by name through addListener
 * and removeListener, and dispatchEventToDart posts only names currently in that set through the
 * DartEventCenter module. dispatchEventToNative hands every event to the app's event registry
 * without filtering. register instantiates the registry's event classes, starts them and keeps
 * them until unregister stops and drops them.
 */
package com.dallevex.hybrid.flutter.event;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.IFlutterEventRegistry;
import com.dallevex.hybrid.flutter.core.IFlutterModuleHandler;
import com.dallevex.hybrid.flutter.modules.dart.DartEventCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HYFlutterEventCenter {

    public static final String TAG = "HYFlutterEventCenter";

    public IFlutterModuleHandler mFlutterModuleHandler;

    /**
     * Event names Dart listens for; being a set, adding a name twice and then removing it once
     * leaves no subscription.
     */
    public Set<String> mDartEventSet;

    public List<BaseFlutterEvent> mDartEventList;

    public HYFlutterEventCenter(IFlutterModuleHandler flutterModuleHandler) {
        mFlutterModuleHandler = flutterModuleHandler;
        mDartEventSet = new HashSet<>();
        mDartEventList = new ArrayList<>();
    }

    public synchronized void addListener(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (mDartEventSet == null) {
            mDartEventSet = new HashSet<>();
        }
        mDartEventSet.add(eventName);
    }

    public synchronized void dispatchEventToDart(String eventName, HashMap object) {
        // Names no Dart listener added are dropped here, before any logging, so an unsubscribed
        // event leaves no trace in the log.
        if (mDartEventSet == null || !mDartEventSet.contains(eventName)) {
            return;
        }
        HYFLog.info(TAG, "dispatchEventToDart [%s]", eventName);
        if (mFlutterModuleHandler != null) {
            mFlutterModuleHandler.getDartModule(DartEventCenter.class).postEventToDart(eventName, object);
        }
    }

    public synchronized void dispatchEventToNative(String eventName, Object args) {
        HYFLog.info(TAG, "dispatchEventToNative [%s]", eventName);
        IFlutterEventRegistry flutterEventRegistry = HYFlutter.getFlutterEventRegistry();
        if (flutterEventRegistry != null) {
            flutterEventRegistry.receiveEvent(eventName, args);
        }
    }

    public void register(@Nullable List<Class<? extends BaseFlutterEvent>> events) {
        if (events == null) {
            return;
        }
        try {
            for (Class<? extends BaseFlutterEvent> cls : events) {
                // Each event class needs a public constructor taking this center; if one throws,
                // the loop stops there, so events already started stay in the list and later
                // classes are skipped.
                BaseFlutterEvent event = cls.getConstructor(HYFlutterEventCenter.class).newInstance(this);
                event.onStart();
                mDartEventList.add(event);
            }
        } catch (Exception e) {
            HYFlutter.getFlutterExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public synchronized void removeListener(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (mDartEventSet != null) {
            mDartEventSet.remove(eventName);
        }
    }

    /**
     * Stops events in registration order and empties the list, so a later register starts fresh
     * instances.
     */
    public void unregister() {
        for (BaseFlutterEvent baseFlutterEvent : mDartEventList) {
            baseFlutterEvent.onStop();
        }
        mDartEventList.clear();
    }
}
